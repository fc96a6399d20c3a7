/*
 * Reacts to each new connection value by updating three parts of the activity's UI: the
 * offlineProgressBar visibility, the disconnectedItem entry passed to leftDrawer.h, and the
 * new-game button of a StartFragment if one is held in R.id.root. Connected shows the play icon
 * with start_new_games text. Disconnected shows the plug icon with the disconnected text and
 * disables the button.
 */
package app.game;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.game.ui.StartFragment;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import de.evlera.MainActivity;
import de.slova.R;

public final class ConnectionStateObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public ConnectionStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object bool) {

        final MainActivity me = activity;
        // Null counts as disconnected, so a missing value never reaches the unboxing cast.
        final boolean connected = (bool != null) && (boolean)bool;

        final FontAwesome.Icon icon = connected ?
            FontAwesome.Icon.faw_play_circle1 : FontAwesome.Icon.faw_plug;

        me.offlineProgressBar.setVisibility(connected ?
            View.INVISIBLE : View.VISIBLE);

        final e.e.c.n.j_2 item = me.disconnectedItem;
        item.A(icon);
        item.B(connected ? R.string.start_new_games : R.string.disconnected);
        item.c = connected;
        me.leftDrawer.h(item);

        // Only a StartFragment in R.id.root is updated; any other fragment there is left alone.
        final Fragment fragment = me.p().G(R.id.root);

        if (fragment instanceof StartFragment) {
            final StartFragment startFragment = (StartFragment) fragment;

            if (connected) {
                startFragment.newGameButton.setText(R.string.start_new_games);
                startFragment.newGameButton.setEnabled(true);
                startFragment.newGameButton.setCompoundDrawables(startFragment.playIcon, null, null, null);
            } else {
                startFragment.newGameButton.setText(R.string.disconnected);
                startFragment.newGameButton.setEnabled(false);
                startFragment.newGameButton.setCompoundDrawables(startFragment.plugIcon, null, null, null);
            }
        }
    }
}
