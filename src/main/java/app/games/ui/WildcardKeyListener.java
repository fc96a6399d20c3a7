package app.games.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import de.evlera.slova.viewmodel.GameViewModel;

/**
 * Handles Back on the wildcard dialog the same way as its Cancel button.
 */
public final class WildcardKeyListener implements DialogInterface.OnKeyListener {

    public final GameViewModel game;

    public WildcardKeyListener(GameViewModel game) {
        this.game = game;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                game.wildcardLetter.k(null);
                dialog.cancel();
                // Returning true consumes Back, so the dialog's own back handling is skipped.
                return true;
            default:
                return false;
        }
    }
}
