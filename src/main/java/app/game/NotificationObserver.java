/*
 * Turns each JSONObject payload into a game snackbar, using its gid string parsed as an int and
 * its body text.
 */
package app.game;

import android.util.Log;

import de.evlera.MainActivity;

import org.json.JSONObject;

public final class NotificationObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public NotificationObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object map) {
        final JSONObject payload = (JSONObject) map;

        // A missing key, a non-numeric gid or a null payload ends in the catch, where it is only
        // logged and no snackbar appears.
        try {
            final String gid = payload.getString("gid");
            final String body = payload.getString("body");
            activity.showGameSnackbar(Integer.parseInt(gid), body);
        } catch (Exception e) {
            Log.w("googleRu", "parsing notification failed", e);
        }
    }
}
