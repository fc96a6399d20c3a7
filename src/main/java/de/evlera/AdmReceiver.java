/*
 * Routes Amazon Device Messaging intents to a handler service. The legacy intent-based handler is
 * the default, and the job-based handler is added when the runtime provides it.
 */
package de.evlera;

import android.annotation.SuppressLint;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageReceiver;

@SuppressLint("WrongConstant")
public class AdmReceiver extends ADMMessageReceiver {

    public AdmReceiver() {
        // The legacy handler is registered first, so it still handles messages if the job-based
        // check below fails.
        super(AdmServiceLegacy.class);

        try {
            // throws ClassNotFoundException where the job-based ADM API is missing
            Class.forName("com.amazon.device.messaging.ADMMessageHandlerJobBase");

            registerJobServiceClass(AdmService.class, 2013);
        } catch (ClassNotFoundException cnfe) {
            // The failure is only logged, and the receiver keeps working through the legacy
            // handler.
            Log.w("amazonRu", "Using legacy code for push notifications", cnfe);
        }
    }
}
