/*
 * On a drawer item click, shows game info that combines the stored profile's userId, elo, avgScore
 * and avgTime with the primary social account's name and photo.
 */
package app.game;

import android.view.View;

import app.data.SocialAccount;
import app.data.UserProfile;

import de.evlera.MainActivity;

public final class GameItemClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;
    public final UserProfile profile;

    public GameItemClickListener(MainActivity activity, UserProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        final SocialAccount currUser = activity.gameViewModel.getPrimarySocial();

        // Without a primary account, nothing is shown.
        if (null != currUser) {
            activity.showGameInfo(profile.userId, currUser.given, null, currUser.photo, profile.elo, null, null, profile.avgScore, profile.avgTime);
        }

        return false;
    }
}
