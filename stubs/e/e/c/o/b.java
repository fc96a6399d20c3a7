// Stand-in for com.mikepenz.materialdrawer.util.DrawerImageLoader: b = the installed instance, a = the app's image loader it hands URIs to; c_2 = the image tags.
package e.e.c.o;

public class b {
    public static b b;
    public final a a;

    public b(a loader) {
        this.a = loader;
    }

    public enum c_2 {
        ACCOUNT_HEADER
    }
}
