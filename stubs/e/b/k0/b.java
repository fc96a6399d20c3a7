// Stand-in for com.facebook.login.DefaultAudience.
package e.b.k0;

public enum b {
    FRIENDS
}
