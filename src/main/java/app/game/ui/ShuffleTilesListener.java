/*
 * Drawer-item click handler that plays the shuffle sound, randomly reorders the tiles in the game
 * view's hand, and lays them out again.
 */
package app.game.ui;

import android.view.View;

import app.game.TileRack;
import de.evlera.GameView;

import java.util.Collections;

public final class ShuffleTilesListener implements e.e.c.d_2.a {
    public final GameFragment owner;

    @Override public final boolean a(final View view, final int position, final e.e.c.n.o.a item) {
        final GameView gameView = this.owner.gameView;
        // The sound is played through the fragment stored as gameView.listener, cast to
        // GameFragment, not through owner.
        final GameFragment fragment = (GameFragment)gameView.listener;
        fragment.playSound(fragment.shuffleSoundId);
        final TileRack hand = gameView.hand;
        Collections.shuffle(hand.tiles);
        // layoutTiles is called after the shuffle so that it works on the new order.
        hand.layoutTiles();
        return false;
    }

    public ShuffleTilesListener(final GameFragment owner) {
        this.owner = owner;
    }
}
