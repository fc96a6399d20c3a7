/*
 * When a profile with a positive user id arrives, sends a uid request to the rating endpoint on
 * the configured domain, with the fragment's jsonCallback receiving the reply.
 */
package app.game.ui;

import app.data.UserProfile;
import de.evlera.SlovaApplication;
import de.slova.R;

public final class RatingSubmitObserver implements androidx.lifecycle.Observer {
    public final TopPlayersFragment owner;

    @Override public final void onChanged(final Object o) {
        final UserProfile userProfile = (UserProfile)o;
        if (userProfile != null && userProfile.userId > 0) {
            SlovaApplication.instance.sendUidRequest(String.format("https://%s/ws/rating", owner.A(R.string.domain)), userProfile.userId, owner.jsonCallback);
        }
    }

    public RatingSubmitObserver(final TopPlayersFragment owner) {
        this.owner = owner;
    }
}
