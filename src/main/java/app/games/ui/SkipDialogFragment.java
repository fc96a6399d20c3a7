/*
 * Builds the skip-move confirmation dialog with a gray step-forward icon. OK runs the shared
 * SkipListener, which sends a skip message over the backend socket. Cancel has no listener, so it
 * only closes the dialog.
 */
package app.games.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import d.p.a0;

import de.evlera.slova.viewmodel.GameViewModel;
import de.slova.R;

public class SkipDialogFragment extends d.b.c.w {
    public static final String TAG = SkipDialogFragment.class.getName();

    @Override
    public Dialog s0(Bundle savedInstanceState) {
        final IconicsDrawable icon = new IconicsDrawable(e0());
        icon.icon(FontAwesome.Icon.faw_step_forward);
        icon.color(Color.GRAY);
        icon.sizeDp(24);

        final d.n.b.e_2 activity = d0();
        final GameViewModel game = new a0(activity).a(GameViewModel.class);

        final AlertDialog.Builder builder = new AlertDialog.Builder(d0());
        // No message is set, so the title alone states the action.
        return builder
                .setIcon(icon)
                .setTitle(R.string.skip_move)
                .setPositiveButton(R.string.okay, SkipListener.INSTANCE)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
