/*
 * When a profile arrives, posts a form with the user's id and the dialog's mPlayerUid as
 * "opponent". The URL is a versus path built from what fragment.A returns for R.string.domain. The
 * call is queued on the application's shared OkHttp client with the fragment's mVersusCallback.
 */
package app.games.ui;

import de.evlera.SlovaApplication;
import de.slova.R;

import okhttp3.FormBody;
import okhttp3.Request;

import app.data.UserProfile;

public final class VersusRequestObserver implements androidx.lifecycle.Observer {

    public final PlayerDialog fragment;

    public VersusRequestObserver(PlayerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final UserProfile userProfile = (UserProfile) o;
        if (userProfile != null) {
            final int uid = userProfile.userId;
            // Skipped for a null profile, a non-positive id, or an id equal to mPlayerUid, so no
            // request pairs a player with themselves.
            if (uid > 0 && uid != fragment.mPlayerUid) {
                final String url = String.format("https://%s/ws/versus", fragment.A(R.string.domain));
                final FormBody.Builder form = new FormBody.Builder();
                form.add("uid", String.valueOf(uid));
                form.add("opponent", String.valueOf(fragment.mPlayerUid));
                final Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.post(form.build());
                final Request request = requestBuilder.build();
                // enqueue runs the request off the calling thread; mVersusCallback, not this
                // method, handles the response or failure.
                SlovaApplication.instance.httpClient.newCall(request).enqueue(fragment.mVersusCallback);
            }
        }
    }
}
