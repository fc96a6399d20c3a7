package app.games.ui;

import android.content.DialogInterface;

import de.evlera.slova.viewmodel.GameViewModel;

/**
 * Cancel button of the wildcard dialog: posts null to wildcardLetter, the same as Back.
 */
public final class ClearWildcardListener implements DialogInterface.OnClickListener {

    public final GameViewModel viewModel;

    public ClearWildcardListener(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.viewModel.wildcardLetter.k(null);
    }
}
