// Stand-in for com.facebook.appevents.InternalAppEventsLogger; its field a (the AppEventsLoggerImpl) is the logger itself.
package e.b.h0;

import android.content.Context;
import android.os.Bundle;

public class x {
    public final x a = this;

    public x(Context context) {
    }

    // logEventImplicitly: no events are sent here
    public void f(String eventName, Double valueToSum, Bundle parameters) {
    }
}
