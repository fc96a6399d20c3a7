// Stand-in for com.amazon.device.messaging.ADMMessageReceiver: passes each received intent on to the legacy handler service.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<? extends ADMMessageHandlerBase> legacyService;
    private Class<? extends ADMMessageHandlerJobBase> jobService;
    private int jobId;

    public ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> legacyService) {
        this.legacyService = legacyService;
    }

    public void registerJobServiceClass(Class<? extends ADMMessageHandlerJobBase> jobService, int jobId) {
        this.jobService = jobService;
        this.jobId = jobId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(intent).setClass(context, legacyService));
    }
}
