/*
 * Keyboard action handler for a text field. Only the IME Done action triggers the owning game
 * fragment's sendChatMessage.
 */
package app.game.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final GameFragment owner;

    @Override public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final boolean done = actionId == EditorInfo.IME_ACTION_DONE;
        if (done) {
            owner.sendChatMessage();
        }
        // Returning true only for Done marks that action as consumed, so every other action still
        // gets the default keyboard handling.
        return done;
    }

    public EditorActionListener(final GameFragment owner) {
        this.owner = owner;
    }
}
