/*
 * Reacts to a Boolean value. When it is true, it shows the long bonus toast and plays the owner's
 * magic sound; false or null does nothing.
 */
package app.game.ui;

import android.widget.Toast;

import de.slova.R;

public final class BonusToastObserver implements androidx.lifecycle.Observer {
    public final GameFragment owner;

    @Override public final void onChanged(final Object o) {
        final Boolean show = (Boolean)o;
        // Null is checked first because unboxing a null Boolean would throw a
        // NullPointerException.
        if (show != null && show) {
            Toast.makeText(owner.o(), R.string.bonus_toast, Toast.LENGTH_LONG).show();
            owner.playSound(owner.magicSoundId);
        }
    }

    public BonusToastObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
