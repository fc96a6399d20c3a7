// Stand-in for com.facebook.AccessTokenTracker (start = startTracking): no token ever changes here.
package e.b;

public class b0 {
    public void start() {
    }
}
