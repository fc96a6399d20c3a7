// Stand-in for com.amazon.device.messaging.ADMMessageHandlerJobBase: the job-based handler; ADMMessageReceiver starts it with each intent, and it routes them as ADMMessageHandlerBase does.
package com.amazon.device.messaging;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

public abstract class ADMMessageHandlerJobBase extends JobService {
    protected abstract void onMessage(Context context, Intent message);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onRegistrationError(Context context, String error);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ADMMessageHandlerBase.dispatch(intent, message -> onMessage(this, message), id -> onRegistered(this, id),
                id -> onUnregistered(this, id), error -> onRegistrationError(this, error));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Does nothing; intents reach this stub via onStartCommand, whereas the ADM library runs them
     * as scheduled jobs.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
