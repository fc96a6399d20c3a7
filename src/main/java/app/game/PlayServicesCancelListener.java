/*
 * When the dialog it is attached to is cancelled, shows the error_play_services text as a long
 * Toast and then finishes the activity.
 */
package app.game;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.Toast;

import de.evlera.SlovaApplication;
import de.slova.R;

public final class PlayServicesCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final SlovaApplication application;

    public PlayServicesCancelListener(SlovaApplication application, Activity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        final Application app = application;
        // The text is read from the application's resources, but the Toast uses the activity as
        // context and is shown before finish is called.
        Toast.makeText(activity, app.getString(R.string.error_play_services), Toast.LENGTH_LONG).show();
        Activity act = activity;
        act.finish();
    }
}
