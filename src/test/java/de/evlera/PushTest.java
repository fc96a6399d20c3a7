/*
 * Robolectric tests that hand push intents to FcmService, to AdmReceiver with AdmService, and to
 * AdmServiceLegacy, then check the notification manager's shadow and the default shared
 * preferences. A message with a body must post a notification on the default channel, and tapping
 * it must open MainActivity with the message's gid. A token intent must store its value under
 * "token", and an ADM unregistration must remove it. fcm builds the FCM receive intent, and
 * deliverAdm passes an ADM intent through the receiver to the service it starts.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import de.slova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so these fields are read again for every
     * test, and the manager's shadow lists only what that test posted.
     */
    final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    static Intent fcm(String body) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1").putExtra("gid", "101");
        // With a null body the gcm.n.body extra is left out entirely, which is the input
        // fcmMessageWithoutBodyPostsNothing needs.
        return body == null ? intent : intent.putExtra("gcm.n.body", body);
    }

    @Test
    public void fcmMessagePostsANotificationThatOpensTheGame() {
        // startCommand(0, 1) passes flags 0 and start id 1, so onStartCommand runs on the test
        // thread before the asserts below.
        Robolectric.buildService(FcmService.class, fcm("Your move")).create().startCommand(0, 1);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Your move", shadowOf(notification).getContentText().toString());
        // The intent saved inside the PendingIntent is what a tap would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("101", tap.getStringExtra("gid"));
    }

    @Test
    public void fcmMessageWithoutBodyPostsNothing() {
        Robolectric.buildService(FcmService.class, fcm(null)).create().startCommand(0, 1);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void newFcmTokenIsKept() {
        Robolectric.buildService(FcmService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .putExtra("token", "t-42")).create().startCommand(0, 1);
        assertEquals("t-42", PreferenceManager.getDefaultSharedPreferences(app).getString("token", null));
    }

    /** Hands an ADM intent to AdmReceiver and runs the service that it starts. */
    void deliverAdm(Intent intent) {
        new AdmReceiver().onReceive(app, intent);
        // The receiver is called directly and must start AdmService, which the shadow application
        // records instead of running.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AdmService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AdmService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void admMessagesPostTheSameNotificationAndTokensComeAndGo() {
        // message is reused below, and putExtra changes it in place, so the legacy call sees body
        // Chat with gid 8.
        Intent message = new Intent("com.amazon.device.messaging.intent.RECEIVE").putExtra("gid", "7").putExtra("body", "Chat");
        deliverAdm(message);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("7", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("gid"));
        // The legacy handler, for devices without the job API, posts it the same way.
        Robolectric.buildService(AdmServiceLegacy.class).create().get().onMessage(message.putExtra("gid", "8"));
        // get(0) shows gid 8 only if the legacy post replaced the first notification instead of
        // adding a second one.
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("8", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("gid"));

        Intent registration = new Intent("com.amazon.device.messaging.intent.REGISTRATION");
        // new Intent(registration) copies only the action, so registration_id does not carry over
        // into the unregistration intent.
        deliverAdm(new Intent(registration).putExtra("registration_id", "adm-1"));
        assertEquals("adm-1", PreferenceManager.getDefaultSharedPreferences(app).getString("token", null));
        deliverAdm(new Intent(registration).putExtra("unregistered", "adm-1"));
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("token", null));
    }
}
