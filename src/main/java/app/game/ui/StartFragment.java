/*
 * Builds the start screen with a new-game button and an options menu holding a help entry. N
 * creates the icon drawables and inflates the layout; M reads helpIcon, so the icon shows only
 * once N has run. Help clicks are forwarded to the host only when it implements OnHelpListener.
 */
package app.game.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import de.slova.R;

public class StartFragment extends Fragment {
    public Button newGameButton;
    public Drawable helpIcon;
    public Drawable playIcon;
    public Drawable plugIcon;

    /**
     * Host contract: T forwards help-menu clicks to onHelpSelected.
     */
    public interface OnHelpListener {
        void onHelpSelected();
    }

    @Override
    public void M(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_start, menu);
        menu.findItem(R.id.item_help).setIcon(helpIcon);
    }

    @Override
    public View N(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        k0(true);
        IconicsDrawable helpDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(helpDrawable, FontAwesome.Icon.faw_question_circle, android.graphics.Color.WHITE, 24);
        helpIcon = helpDrawable;
        IconicsDrawable playDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(playDrawable, FontAwesome.Icon.faw_play_circle1, android.graphics.Color.DKGRAY, 24);
        playIcon = playDrawable;
        IconicsDrawable plugDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(plugDrawable, FontAwesome.Icon.faw_plug, android.graphics.Color.GRAY, 24);
        plugIcon = plugDrawable;
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        newGameButton = view.findViewById(R.id.btnNewGame);
        // Only the start (left) slot gets a drawable; the top, right and bottom slots are set to
        // null.
        newGameButton.setCompoundDrawables(plugIcon, null, null, null);
        return view;
    }

    @Override
    public boolean T(MenuItem item) {
        int itemId = item.getItemId();
        // Returns true only when the help item was forwarded; any other item, or a host without
        // OnHelpListener, gives false, so the click is left unhandled here.
        if (itemId == R.id.item_help) {
            if (k() instanceof OnHelpListener) {
                ((OnHelpListener) k()).onHelpSelected();
                return true;
            }
        }
        return false;
    }
}
