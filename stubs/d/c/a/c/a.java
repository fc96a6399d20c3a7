// Stand-in for androidx.arch.core.util.Function (a = apply).
package d.c.a.c;

public interface a {
    Object a(Object input);
}
