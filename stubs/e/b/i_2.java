// Stand-in for com.facebook.FacebookException.
package e.b;

public class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
