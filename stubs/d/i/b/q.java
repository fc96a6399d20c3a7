// Stand-in for androidx.core.app.ShareCompat.IntentBuilder (a = the send intent, a(uri) =
// setStream, b = createChooserIntent).
package d.i.b;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

public class q {
    public final Intent a = new Intent(Intent.ACTION_SEND);

    public q(Activity activity, ComponentName component) {
        a.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        a.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", component);
        a.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    public q a(Uri stream) {
        a.putExtra(Intent.EXTRA_STREAM, stream);
        a.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return this;
    }

    public Intent b() {
        return Intent.createChooser(a, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
