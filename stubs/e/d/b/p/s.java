// Stand-in for com.google.firebase.messaging.RemoteMessage (b = the message bundle, c = data map, d = notification).
package e.d.b.p;

import android.os.Bundle;

import java.util.Map;

public class s {
    public final Bundle b;
    public Map<String, String> c;
    public b d;

    public s(Bundle bundle) {
        b = bundle;
    }

    // RemoteMessage.Notification (a = body)
    public static class b {
        public final String a;

        // the second argument is the compiler's access marker, unused
        public b(r params, Object unused) {
            a = params.data.getString("gcm.n.body");
        }
    }
}
