/*
 * Drawer click handler that, while the fragment's k() is non-null, starts a GameView.ShareGameTask
 * with that activity, the shown game's id, both scores and the board. It returns false either way.
 */
package app.game.ui;

import android.view.View;

import de.evlera.GameView;

public final class GameViewClickListener implements e.e.c.d_2.a
{
    public final GameFragment fragment;

    public GameViewClickListener(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(View view, int i, e.e.c.n.o.a drawerItem)
    {
        GameFragment fragment = this.fragment;
        if (fragment.k() != null)
        {
            GameView gameView = fragment.gameView;
            d.n.b.e_2 activity = fragment.k();
            new GameView.ShareGameTask(activity, gameView.game.gameId, gameView.game.score1, gameView.game.score2, gameView.board).execute(new Void[0]);
        }

        return false;
    }
}
