// Stand-in for com.amazon.device.messaging.ADMMessageHandlerBase: routes ADM intents to the four handler methods.
package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

import java.util.function.Consumer;

public abstract class ADMMessageHandlerBase extends IntentService {
    public ADMMessageHandlerBase(String name) {
        super(name);
    }

    protected abstract void onMessage(Intent message);

    protected abstract void onRegistered(String registrationId);

    protected abstract void onUnregistered(String registrationId);

    protected abstract void onRegistrationError(String error);

    @Override
    protected void onHandleIntent(Intent intent) {
        dispatch(intent, this::onMessage, this::onRegistered, this::onUnregistered, this::onRegistrationError);
    }

    /** The routing rules that the legacy and the job-based handler share. */
    static void dispatch(Intent intent, Consumer<Intent> message, Consumer<String> registered,
                         Consumer<String> unregistered, Consumer<String> registrationError) {
        if (intent == null) {
            return;
        }
        if ("com.amazon.device.messaging.intent.RECEIVE".equals(intent.getAction())) {
            message.accept(intent);
        } else if ("com.amazon.device.messaging.intent.REGISTRATION".equals(intent.getAction())) {
            if (intent.hasExtra("error")) {
                registrationError.accept(intent.getStringExtra("error"));
            } else if (intent.hasExtra("unregistered")) {
                unregistered.accept(intent.getStringExtra("unregistered"));
            } else {
                registered.accept(intent.getStringExtra("registration_id"));
            }
        }
    }
}
