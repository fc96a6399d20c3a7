// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: hands started intents to e (message) and g (new token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import e.d.b.p.s;

public class FirebaseMessagingService extends Service {
    // onMessageReceived
    public void e(s message) {
    }

    // onNewToken
    public void g(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            // The message callback runs on the main thread inside onStartCommand, whereas the
            // library calls it on a background worker thread.
            e(new s(intent.getExtras() != null ? intent.getExtras() : new Bundle()));
        } else if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            g(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
