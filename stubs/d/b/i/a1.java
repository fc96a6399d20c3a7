// Stand-in for androidx.appcompat.widget.VectorEnabledTintResources (b = the vector-from-resources flag).
package d.b.i;

public class a1 {
    public static boolean b;
}
