// Stand-in for com.facebook.login.LoginManager (a = getInstance, b = isPublishPermission, c = logCompleteLogin).
package e.b.k0;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public class t {
    private static final t INSTANCE = new t();
    private static final Set<String> OTHER_PUBLISH_PERMISSIONS =
            Set.of("ads_management", "create_event", "rsvp_event");

    public static t a() {
        return INSTANCE;
    }

    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    }

    // no login events are logged here
    public void c(Context context, o.e_2.b result, Map<String, String> extras, Exception exception,
            boolean wasLoginActivityTried, o.d_2 request) {
    }
}
