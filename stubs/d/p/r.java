// Stand-in for androidx.lifecycle.Observer under its obfuscated name (a = onChanged).
package d.p;

public interface r<T> {
    void a(T value);
}
