// Stand-in for com.facebook.FacebookSdk: c application id, i application context (set by FacebookInitProvider), j callback request code offset.
package e.b;

import android.content.Context;

public class m {
    public static String c;
    public static Context i;
    public static int j = 0xface;

    // getAutoLogAppEventsEnabled: no app events are logged here
    public static boolean a() {
        return false;
    }
}
