/*
 * Drawer-item click handler that asks the game view to return the tiles to the hand.
 */
package app.game.ui;

import android.view.View;

public final class ClearBoardListener implements e.e.c.d_2.a {
    public final GameFragment owner;

    @Override public final boolean a(final View view, final int position, final e.e.c.n.o.a item) {
        this.owner.gameView.returnTilesToHand();
        // Returns false for every click; the view, position and item are ignored.
        return false;
    }

    public ClearBoardListener(final GameFragment owner) {
        this.owner = owner;
    }
}
