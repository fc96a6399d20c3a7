/*
 * Handles Amazon Device Messaging callbacks through the job-based API. Incoming messages become
 * notifications through FcmService. The registration ID is kept under the "token" key of the
 * default shared preferences: it is written on registration and removed on unregistration.
 * AdmServiceLegacy mirrors these callbacks with the same extras and key.
 */
package de.evlera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerJobBase;


public class AdmService extends ADMMessageHandlerJobBase {

    @Override
    public final void onMessage(Context context, Intent message) {
        // getStringExtra returns null for a missing extra, and these values are passed on
        // unchecked.
        String gid = message.getStringExtra("gid");
        String body = message.getStringExtra("body");
        FcmService.sendNotification(context, gid, body);
    }

    @Override
    public final void onRegistered(Context context, String registrationId) {
        Log.d("amazonRu", "onRegistered registrationId=" + registrationId);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes asynchronously, so the callback returns without waiting for disk.
        prefs.edit().putString("token", registrationId).apply();
    }

    @Override
    public final void onUnregistered(Context context, String registrationId) {
        Log.d("amazonRu", "onUnregistered registrationId=" + registrationId);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove("token").apply();
    }

    @Override
    public final void onRegistrationError(Context context, String error) {
        // Errors are only logged, and any token already stored is left as it is.
        Log.e("amazonRu", "onRegistrationError error=" + error);
    }
}
