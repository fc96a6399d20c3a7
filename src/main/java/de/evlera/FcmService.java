/*
 * Extends the Firebase messaging service to turn pushed payloads into system notifications. e
 * builds a string data map and a notification part from its argument, caching each one on the
 * message, then passes the gid entry and the notification text to sendNotification. g stores the
 * string it receives under "token" in the default shared preferences. sendNotification posts one
 * notification with a fixed id, titled with the game when a gid is given and opening MainActivity
 * with gid and body extras on tap.
 */
package de.evlera;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.i.b.l;

import de.slova.R;

import e.d.b.p.r;
import e.d.b.p.s;

import java.util.Map;

public class FcmService extends FirebaseMessagingService {
    @Override
    public void e(s message) {
        // Collect the data payload, skipping the reserved keys
        if (message.c == null) {
            Bundle extras = message.b;
            ArrayMap<String, String> map = new ArrayMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Entries whose values are not strings are left out of the map.
                if (value instanceof String) {
                    String str = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        map.put(key, str);
                    }
                }
            }
            message.c = map;
        }
        Map<String, String> data = message.c;

        // The notification part is built from the same bundle only when r.l accepts it. If it
        // stays null, the method returns without posting anything.
        if (message.d == null && r.l(message.b)) {
            message.d = new s.b(new r(message.b), null);
        }
        s.b notification = message.d;
        if (notification == null) {
            return;
        }

        // A missing gid yields null, which sendNotification treats as a plain notification titled
        // with the app name.
        String gid = data.get("gid");
        String body = notification.a;
        sendNotification(this, gid, body);
    }

    @Override
    public void g(String token) {
        Log.d("googleRu", "onNewToken token=" + token);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit().putString("token", token).apply();
    }

    public static void sendNotification(Context context, String gidStr, String body) {
        Log.d("googleRu", "sendNotification gidStr=" + gidStr + " body=" + body);
        // A null or empty body posts nothing.
        if (TextUtils.isEmpty(body)) {
            return;
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        l builder = new l(context,
                context.getString(R.string.default_notification_channel_id));
        builder.r.icon = R.drawable.notification;
        builder.d(body);
        builder.g(sound);
        builder.c(true);

        // Without a gid, no tap action is attached.
        if (TextUtils.isEmpty(gidStr)) {
            builder.e(context.getString(R.string.app_name));
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("gid", gidStr);
            intent.putExtra("body", body);
            // With request code 0 and FLAG_UPDATE_CURRENT, every game shares one PendingIntent
            // whose extras are replaced by the latest call.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0 /* requestCode */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.e(context.getString(R.string.game_string, gidStr));
            builder.d(body);
            builder.g(sound);
            builder.c(true);
            builder.f = contentIntent;
        }

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel must exist before a notification can be posted on it.
                notificationManager.createNotificationChannel(new NotificationChannel(
                        context.getString(R.string.default_notification_channel_id),
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Id 0 is fixed, so each notification replaces the one shown before it.
            notificationManager.notify(0, builder.a());
        }
    }
}
