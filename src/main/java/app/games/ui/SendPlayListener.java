/*
 * On OK, sends a "play" message over BackendConnection's mWs with the stored tiles string parsed
 * into a JSON array.
 */
package app.games.ui;

import android.content.DialogInterface;
import android.util.Log;

import de.evlera.BackendConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SendPlayListener implements DialogInterface.OnClickListener {

    public final String tiles;

    public SendPlayListener(String tiles) {
        this.tiles = tiles;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final BackendConnection connection = BackendConnection.INSTANCE;
        try {
            final JSONObject request = connection.createMessage("play");
            // A tiles string that is not a JSON array makes the JSONArray constructor throw, and
            // the catch below only logs it.
            request.put("tiles", new JSONArray(this.tiles));
            connection.mWs.sendText(request.toString());
        } catch (Exception e) {
            Log.w("googleRu", "sendPlay failed", e);
        }
    }
}
