/*
 * Handles keys in the wildcard dialog. Back passes null to the view model's wildcardLetter,
 * cancels the dialog and returns true, which consumes the key. Every other key returns false and
 * is left to default handling.
 */
package app.games.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import de.evlera.slova.viewmodel.GameViewModel;

public final class WildcardKeyListener implements DialogInterface.OnKeyListener {

    public final GameViewModel viewModel;

    public WildcardKeyListener(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                viewModel.wildcardLetter.k(null);
                dialog.cancel();
                return true;
            default:
                return false;
        }
    }
}
