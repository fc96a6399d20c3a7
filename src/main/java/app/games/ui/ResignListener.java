/*
 * On OK, builds a "resign" message with BackendConnection.createMessage and sends its text on the
 * connection's mWs. Any exception is logged as a warning and not rethrown.
 */
package app.games.ui;

import android.content.DialogInterface;
import android.util.Log;

import de.evlera.BackendConnection;

import org.json.JSONObject;

public final class ResignListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final ResignListener INSTANCE = new ResignListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final BackendConnection connection = BackendConnection.INSTANCE;
        try {
            final JSONObject request = connection.createMessage("resign");
            connection.mWs.sendText(request.toString());
        } catch (Exception e) {
            Log.w("googleRu", "sendResign failed", e);
        }
    }
}
