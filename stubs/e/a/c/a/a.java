// Stand-in for the iconics helper (a Kotlin extension on IconicsDrawable) that sets icon, colour and size in dp in one call.
package e.a.c.a;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class a {
    public static void g(IconicsDrawable drawable, IIcon icon, int color, int sizeDp) {
        drawable.icon(icon);
        drawable.color(color);
        drawable.sizeDp(sizeDp);
    }
}
