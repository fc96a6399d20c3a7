// Stand-in for com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable.
package e.d.a.c.a.a.d.d;

public class a {
}
