// Stand-in for com.google.android.gms.common.GoogleApiAvailability: always answers that Play services are available.
package e.d.a.c.d;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class d_2 {
    public static final Object b = new Object();
    public static final d_2 c = new d_2();

    // isGooglePlayServicesAvailable: 0 is SUCCESS
    public int d(Context context) {
        return 0;
    }

    // isUserResolvableError
    public boolean e(int errorCode) {
        return false;
    }

    // showErrorDialogFragment: no dialog to show
    public boolean f(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        return false;
    }

    // getErrorString
    public String c(int errorCode) {
        return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
