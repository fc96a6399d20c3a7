package app.games.ui;

import android.content.DialogInterface;

import de.evlera.slova.viewmodel.GameViewModel;

/**
 * Cancel button of the wildcard dialog: posts null to wildcardLetter, the same as Back.
 */
public final class ClearWildcardListener implements DialogInterface.OnClickListener {

    public final GameViewModel game;

    public ClearWildcardListener(GameViewModel game) {
        this.game = game;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.game.wildcardLetter.k(null);
    }
}
