package app.games.ui;

import de.evlera.SlovaApplication;
import de.slova.R;

import i.z;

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
            // Sends only for a positive uid that differs from the shown opponent, so a zero or
            // negative uid and the player's own profile are skipped.
            if (uid > 0 && uid != fragment.mPlayerUid) {
                final SlovaApplication application = SlovaApplication.instance;
                // The host comes from the domain string resource.
                final String url = String.format("https://%s/ws/versus", fragment.A(R.string.domain));
                final int profileUid = userProfile.userId;
                final int opponentUid = fragment.mPlayerUid;
                final i.f_2 callback = fragment.mVersusCallback;
                final i.q.a form = new i.q.a();
                form.a("uid", String.valueOf(profileUid));
                form.a("opponent", String.valueOf(opponentUid));
                final z.a requestBuilder = new z.a();
                requestBuilder.e(url);
                requestBuilder.d(form.b());
                final z request = requestBuilder.a();
                ((i.y) application.httpClient.a(request)).a(callback);
            }
        }
    }
}
