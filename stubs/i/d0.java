// Stand-in for okhttp3.ResponseBody (K = string); the body is read in full before the callback runs.
package i;

public class d0 {
    private final String text;

    d0(String text) {
        this.text = text;
    }

    public String K() {
        return text;
    }
}
