// Stand-in for com.google.android.gms.common.GoogleApiAvailability: Play services are available when their package is installed.
package e.d.a.c.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class d_2 {
    public static final d_2 c = new d_2();

    static final String PACKAGE = "com.google.android.gms";

    // isGooglePlayServicesAvailable: 0 is SUCCESS, 1 SERVICE_MISSING
    public int d(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException missing) {
            return 1;
        }
    }

    // isUserResolvableError: a missing package can be installed
    public boolean e(int errorCode) {
        return errorCode == 1;
    }

    // showErrorDialogFragment: its button starts the resolution for the given request code
    public boolean f(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        final Intent install = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        new AlertDialog.Builder(activity)
                .setMessage("This app needs Google Play services, which are missing on this device.")
                .setPositiveButton("Install", (dialog, which) -> activity.startActivityForResult(install, requestCode))
                .setOnCancelListener(cancelListener)
                .show();
        return true;
    }

    // getErrorString
    public String c(int errorCode) {
        return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
