// Stand-in for com.google.firebase.messaging.NotificationParams: the notification keys of a message bundle.
package e.d.b.p;

import android.os.Bundle;

public class r {
    final Bundle data;

    public r(Bundle data) {
        this.data = data;
    }

    // isNotification
    public static boolean l(Bundle data) {
        return "1".equals(data.getString("gcm.n.e"));
    }
}
