/*
 * Drawer click handler: reads the hand from the fragment's GameView, opens SwapLettersDialog with
 * it under "letters", then returns the placed tiles to the hand.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.View;

import app.games.ui.SwapLettersDialog;

public final class ShowHandListener implements e.e.c.d_2.a {
    public final GameFragment gameFragment;

    public ShowHandListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a drawerItem) {
        try {
            // The hand is read before the tiles are returned below.
            String letters = gameFragment.gameView.getHand();
            SwapLettersDialog dialogFragment = new SwapLettersDialog();
            Bundle bundle = new Bundle();
            bundle.putString("letters", letters);
            dialogFragment.j0(bundle);
            dialogFragment.u0(gameFragment.k().p(), SwapLettersDialog.TAG);
            // 現在盤上に置いてあるコマをもとに戻す
            gameFragment.gameView.returnTilesToHand();
        } catch (Exception e) {
        }
        // Any exception skips the remaining steps without notice; the result is false either way.
        return false;
    }
}
