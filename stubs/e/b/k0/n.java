// Stand-in for com.facebook.login.LoginBehavior.
package e.b.k0;

public enum n {
    NATIVE_WITH_FALLBACK
}
