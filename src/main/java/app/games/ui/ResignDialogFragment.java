/*
 * Builds a confirmation dialog with the resign title and a gray flag icon. OK runs the shared
 * ResignListener, which sends a resign message over the backend socket. Cancel has no listener.
 */
package app.games.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import de.slova.R;

public class ResignDialogFragment extends d.b.c.w {
    public static final String TAG = ResignDialogFragment.class.getName();

    @Override
    public Dialog s0(Bundle savedInstanceState) {
        final IconicsDrawable icon = new IconicsDrawable(e0());
        icon.icon(FontAwesome.Icon.faw_flag);
        icon.color(Color.GRAY);
        icon.sizeDp(24);

        final AlertDialog.Builder builder = new AlertDialog.Builder(d0());
        return builder
                .setIcon(icon)
                .setTitle(R.string.resign_game)
                .setPositiveButton(R.string.okay, ResignListener.INSTANCE)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
