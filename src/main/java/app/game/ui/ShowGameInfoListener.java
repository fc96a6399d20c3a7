/*
 * Drawer-item click handler for the opponent. It reads the player-2 fields from the GameState
 * stored on the clicked RightDrawerItem and passes them to MainActivity.showGameInfo.
 */
package app.game.ui;

import android.text.TextUtils;
import android.view.View;

import app.data.GameState;
import de.evlera.slova.drawer.RightDrawerItem;
import de.evlera.MainActivity;

public final class ShowGameInfoListener implements e.e.c.d_2.a {
    public final GameFragment fragment;

    @Override public final boolean a(final View view, final int position, final e.e.c.n.o.a item) {
        final GameFragment fragment = this.fragment;
        // Nothing happens unless k() is non-null and the clicked item is a RightDrawerItem; k() is
        // then cast to MainActivity.
        if (fragment.k() != null && item instanceof RightDrawerItem) {
            final GameState game = ((RightDrawerItem)item).game;
            // A missing game, or a given2 that is null or empty, skips the call.
            if (game != null && !TextUtils.isEmpty(game.given2)) {
                final MainActivity mainActivity = (MainActivity)fragment.k();
                final int player2 = game.player2;
                final String given2 = game.given2;
                final String motto2 = game.motto2;
                final String photo2 = game.photo2;
                final int elo2 = game.elo2;
                final Double lat2 = game.lat2;
                final Double lng2 = game.lng2;
                final Double avgScore2 = game.avgScore2;
                final String avgTime2 = game.avgTime2;
                // lat2, lng2 and avgScore2 are boxed Doubles and are passed on as they are, so
                // they can be null.
                mainActivity.showGameInfo(player2, given2, motto2, photo2, elo2, lat2, lng2, avgScore2, avgTime2);
            }
        }
        // Returns false whether or not the info was passed on.
        return false;
    }

    public ShowGameInfoListener(final GameFragment fragment) {
        this.fragment = fragment;
    }
}
