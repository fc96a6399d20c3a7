/*
 * Does the same ADM work as AdmService on runtimes without the job-based API. It uses the older
 * callbacks, which receive no Context, so the service itself serves as the Context. Messages
 * become notifications through FcmService. The registration ID is stored under, or removed from,
 * the "token" preference shared with AdmService.
 */
package de.evlera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerBase;


public class AdmServiceLegacy extends ADMMessageHandlerBase {

    public AdmServiceLegacy() {
        super(AdmServiceLegacy.class.getName());
    }

    public final void onMessage(Intent message) {
        String gid = message.getStringExtra("gid");
        String body = message.getStringExtra("body");
        // This service instance serves as the Context for building the notification.
        FcmService.sendNotification(this, gid, body);
    }

    public final void onRegistered(String registrationId) {
        Log.d("amazonRu", "onRegistered registrationId=" + registrationId);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString("token", registrationId).apply();
    }

    public final void onUnregistered(String registrationId) {
        Log.d("amazonRu", "onUnregistered registrationId=" + registrationId);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The key is removed rather than blanked, so later reads find no token at all.
        prefs.edit().remove("token").apply();
    }

    public final void onRegistrationError(String error) {
        Log.e("amazonRu", "onRegistrationError error=" + error);
    }
}
