// Stand-in for okhttp3.Call.
package i;

public interface e_2 {
}
