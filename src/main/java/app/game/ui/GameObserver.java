/*
 * Passes each new GameState to the game view. For a non-null state it also stores the state on the
 * menu drawer item and hands that item to rightDrawer.h.
 */
package app.game.ui;

import app.data.GameState;
import de.evlera.slova.drawer.RightDrawerItem;

public final class GameObserver implements androidx.lifecycle.Observer {
    public final GameFragment owner;

    @Override public final void onChanged(final Object o) {
        final GameState gameState = (GameState)o;
        // The view receives the state even when it is null; only the drawer update is skipped.
        owner.gameView.setGame(gameState);
        if (gameState != null) {
            final RightDrawerItem menuAction = owner.menuAction;
            menuAction.game = gameState;
            owner.rightDrawer.h(menuAction);
        }
    }

    public GameObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
