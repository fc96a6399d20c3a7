/*
 * Builds a confirmation dialog for playing words with a gray play icon. The message is the
 * GameViewModel's wordsSummary. OK hands the "tiles" argument string to a SendPlayListener, and
 * Cancel has no listener, so it only closes the dialog.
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

public class PlayDialogFragment extends d.b.c.w {
    public static final String TAG = PlayDialogFragment.class.getName();

    @Override
    public Dialog s0(Bundle savedInstanceState) {
        // Missing arguments or a missing "tiles" key fall back to an empty string;
        // SendPlayListener cannot parse that as a JSON array, so OK would then only log a warning.
        final String tiles = (f != null && f.getString("tiles") != null) ?
                f.getString("tiles") : "";

        final IconicsDrawable icon = new IconicsDrawable(e0());
        icon.icon(FontAwesome.Icon.faw_play_circle);
        icon.color(Color.GRAY);
        icon.sizeDp(24);

        final d.n.b.e_2 activity = d0();
        final GameViewModel game = new a0(activity).a(GameViewModel.class);

        final AlertDialog.Builder builder = new AlertDialog.Builder(d0());
        return builder
                .setIcon(icon)
                .setMessage(game.wordsSummary)
                .setTitle(R.string.play_words)
                .setPositiveButton(R.string.okay, new SendPlayListener(tiles))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
