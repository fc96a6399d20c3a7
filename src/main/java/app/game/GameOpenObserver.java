/*
 * Handles each non-null GameState in two steps. First it makes sure a GameFragment fills
 * R.id.root. Then it points leftDrawer at the list entry for that game. A new GameFragment is
 * added only when R.id.root holds something else, so later states reuse the one already shown. The
 * entry is found by matching gameState.gameId against g() of each item from leftDrawer.a_4.F.i().
 */
package app.game;

import androidx.fragment.app.Fragment;

import app.data.GameState;
import app.game.ui.GameFragment;

import de.evlera.MainActivity;
import de.slova.R;

import java.util.List;

public final class GameOpenObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public GameOpenObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object state) {
        final MainActivity me = activity;
        final GameState gameState = (GameState) state;

        // A null state changes neither the fragment nor the drawer.
        if (gameState == null) {
            return;
        }

        // Открываем новую или уже готовую игру
        final Fragment fragment = me.p().G(R.id.root);

        if (!(fragment instanceof GameFragment)) {
            // Если ещё нет, то заменяем ею любой другой фрагмент
            final GameFragment gameFragment = new GameFragment();
            final d.n.b.a transaction = new d.n.b.a(me.p());
            transaction.e(R.id.root, gameFragment);
            transaction.c();
        }

        // Находим строку в уже загруженном списке игр и возвращаемся к ней
        e.e.c.n.o.a item = null;
        Integer gid = gameState.gameId;
        final List<e.e.c.n.o.a> items = me.leftDrawer.a_4.F.i();

        if (gid != null) {
            for (e.e.c.n.o.a currItem: items) {
                if (gid.equals(currItem.g())) {
                    item = currItem;
                    break;
                }
            }

            // instanceof is false for null, so a gameId with no matching item, or a match of
            // another type, leaves the drawer unchanged.
            if (item instanceof e.e.c.n.j_2) {
                me.leftDrawer.f(item.l(), false);
            }
        }
    }
}
