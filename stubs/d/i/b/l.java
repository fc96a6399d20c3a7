// Stand-in for androidx.core.app.NotificationCompat.Builder (c autoCancel, d text, e title,
// g sound, a build; r the notification being built, f the content intent).
package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class l {
    public final Notification r = new Notification();
    public PendingIntent f;
    private final Notification.Builder builder;

    public l(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public l c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public l d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public l e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    @SuppressWarnings("deprecation")
    public l g(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public Notification a() {
        builder.setSmallIcon(r.icon);
        builder.setContentIntent(f);
        return builder.build();
    }
}
