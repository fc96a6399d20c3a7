// Stand-in for okhttp3.Response (G = isSuccessful, h = body).
package i;

public class b0 {
    private final int code;
    public final d0 h;

    b0(int code, d0 body) {
        this.code = code;
        this.h = body;
    }

    public boolean G() {
        return code >= 200 && code < 300;
    }
}
