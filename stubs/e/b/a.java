// Stand-in for com.facebook.AccessToken (h = isCurrentAccessTokenActive): no one is ever signed in here.
package e.b;

public class a {
    public static boolean h() {
        return false;
    }
}
