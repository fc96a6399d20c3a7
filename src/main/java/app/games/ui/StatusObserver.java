package app.games.ui;

import android.text.TextUtils;

import app.data.UserProfile;

public final class StatusObserver implements d.p.r {

    public final NewGameDialog fragment;

    public StatusObserver(NewGameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        final UserProfile userProfile = (UserProfile) o;
        // A null profile leaves hasProfile unchanged. Otherwise it is true when either the photo
        // or the given name is non-empty.
        if (userProfile != null) {
            fragment.hasProfile = !TextUtils.isEmpty(userProfile.photo)
                    || !TextUtils.isEmpty(userProfile.given);
        }
    }
}
