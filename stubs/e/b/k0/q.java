// Stand-in for com.facebook.login.LoginLogger (a = app events logger, c = Facebook app version, none here; b = newAuthClientSimpleBundle).
package e.b.k0;

import android.content.Context;
import android.os.Bundle;

public class q {
    public final e.b.h0.x a;
    public final String c = null;

    public q(Context context) {
        a = new e.b.h0.x(context);
    }

    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        return bundle;
    }
}
