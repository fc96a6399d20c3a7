/*
 * Forwards each click to the GameFragment it was built with, which then calls showTilesDialog to
 * open the play dialog.
 */
package app.game.ui;

import android.view.View;

public final class FabClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;

    public FabClickListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        this.gameFragment.showTilesDialog();
    }
}
