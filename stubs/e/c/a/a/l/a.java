// Stand-in for com.github.mikephil.charting.utils.ColorTemplate (a = rgb).
package e.c.a.a.l;

public final class a {
    // "#rrggbb" to an opaque colour int
    public static int a(String hex) {
        return 0xff000000 | Integer.parseInt(hex.replace("#", ""), 16);
    }
}
