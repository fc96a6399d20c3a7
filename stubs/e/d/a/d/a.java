// Stand-in for DrawerBuilder's slider sizing, which the obfuscated build put in this class: F sets the slider width to at most 320dp, leaving 56dp of the screen free.
package e.d.a.d;

import android.util.DisplayMetrics;

import androidx.drawerlayout.widget.DrawerLayout;

public class a {
    public static void F(e.e.c.i_2 builder, DrawerLayout.d_2 params) {
        DisplayMetrics metrics = builder.c.getResources().getDisplayMetrics();
        params.width = Math.min(metrics.widthPixels - Math.round(56 * metrics.density), Math.round(320 * metrics.density));
    }
}
