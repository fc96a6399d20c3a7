/*
 * Click listener that logs the stored uri under PlayerDialog's tag and passes the stored intent to
 * the fragment's q0. The uri is used only for that log line.
 */
package app.games.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public final class UriClickListener implements View.OnClickListener {

    public final PlayerDialog fragment;
    public final Uri uri;
    public final Intent intent;

    public UriClickListener(PlayerDialog fragment, Uri uri, Intent intent) {
        this.fragment = fragment;
        this.uri = uri;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        Log.d(PlayerDialog.TAG, "uri = " + uri);
        fragment.q0(intent);
    }
}
