// Stand-in for com.amazon.device.messaging.ADMMessageReceiver: passes each received intent on to the registered job service on SDK 26 and later, else to the legacy handler service.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<? extends ADMMessageHandlerBase> legacyService;
    private Class<? extends ADMMessageHandlerJobBase> jobService;

    public ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> legacyService) {
        this.legacyService = legacyService;
    }

    public void registerJobServiceClass(Class<? extends ADMMessageHandlerJobBase> jobService, int jobId) {
        this.jobService = jobService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean job = jobService != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        context.startService(new Intent(intent).setClass(context, job ? jobService : legacyService));
    }
}
