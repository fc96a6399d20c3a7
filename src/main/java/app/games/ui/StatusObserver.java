package app.games.ui;

import android.text.TextUtils;

import app.data.UserProfile;

public final class StatusObserver implements androidx.lifecycle.Observer {

    public final NewGameDialog fragment;

    public StatusObserver(NewGameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final UserProfile userProfile = (UserProfile) o;
        // A null profile leaves allUnlocked unchanged. Otherwise every row is open when the
        // profile has grandmaster or vip status.
        if (userProfile != null) {
            fragment.allUnlocked = !TextUtils.isEmpty(userProfile.grandmaster)
                    || !TextUtils.isEmpty(userProfile.vip);
            // The rows show their lock from allUnlocked, so they are drawn again.
            fragment.newGameAdapter.notifyDataSetChanged();
        }
    }
}
