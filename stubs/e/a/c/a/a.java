// Stand-in for the iconics helper (a Kotlin extension on IconicsDrawable) that sets icon, colour and size in dp in one call.
package e.a.c.a;

import com.mikepenz.iconics.typeface.IIcon;

public class a {
    public static void g(e.e.b.b drawable, IIcon icon, int color, int sizeDp) {
        drawable.e(icon);
        drawable.b(color);
        drawable.j(sizeDp);
    }
}
