/*
 * Applies a GameState update to a GameFragment. With a state it sets the right-menu and moves
 * flags, the unread count and the title, then refreshes the menu, shows the main panel, and asks
 * BackendConnection for moves and chat. With null it only hides the right menu and clears the
 * unread count.
 */
package app.game.ui;

import app.data.GameState;
import app.game.GameUtils;
import de.evlera.BackendConnection;
import de.slova.R;

public final class GameInfoObserver implements androidx.lifecycle.Observer
{
    public final GameFragment fragment;

    public GameInfoObserver(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        GameFragment fragment = this.fragment;
        GameState info = (GameState) value;
        if (info != null)
        {
            fragment.rightMenuVisible = info.player2 > 0;
            fragment.movesVisible = info.played1 > 0;
            fragment.unreadCount = info.chat1;
            if (fragment.k() != null)
            {
                // The title shows the score once either score is positive. With scores 12 and 7
                // and a pile of 40, a screen wider than tall shows 12:7, a separator and 40, and
                // any other screen shows 12:7. Otherwise the title shows the game number.
                if(info.score1 > 0 || info.score2 > 0) {
                    if(GameUtils.getScreenWidth() > GameUtils.getScreenHeight()) {
                        fragment.k().setTitle(info.score1 + ":" + info.score2 + "\u2502" + info.pileLength);
                    }else{
                        fragment.k().setTitle(info.score1 + ":" + info.score2);
                    }
                }else{
                    fragment.k().setTitle(fragment.B(R.string.game_number, info.gameId));
                }
                fragment.k().invalidateOptionsMenu();
            }
            fragment.showMainPanel();
            BackendConnection backend = BackendConnection.INSTANCE;
            backend.fetchMoves();
            backend.sendChat(null);
        } else {
            fragment.rightMenuVisible = false;
            fragment.unreadCount = 0;
        }

    }
}
