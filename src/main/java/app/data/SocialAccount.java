/*
 * Holds one linked social account, computing its auth value and a creation timestamp at
 * construction while lat and lng start unset.
 */
package app.data;

import androidx.annotation.NonNull;

import app.game.GameUtils;

public class SocialAccount {

    public int socialId;
    public String sid;
    public String auth;
    public String given;
    public String family;
    public String photo;
    public Double lat;
    public Double lng;
    public int stamp;

    public SocialAccount(int social, String sid, String given, String family, String photo) {
        this.socialId = social;
        this.sid = sid;
        // auth is GameUtils.hash applied to the concatenation, in that order, of the first
        // GameUtils.keys entry, the social number and sid.
        this.auth= GameUtils.hash(GameUtils.keys.get(0) + social + sid);
        this.given = given;
        this.family = family;
        this.photo = photo;
        // Seconds since the epoch, truncated to int by the cast; for example 1,700,000,000,123 ms
        // becomes 1,700,000,000. AccountLoader replaces this with the stored stamp after
        // construction.
        this.stamp = (int)(System.currentTimeMillis() / 1000L);
    }

    @Override
    @NonNull
    public String toString() {
        return SocialAccount.class.getSimpleName() + ": " +
               "social = " + socialId +
              ", sid = " + sid +
              ", auth = " + auth +
              ", given = " + given +
              ", family = " + family +
              ", photo = " + photo +
              ", lat = " + lat +
              ", lng = " + lng +
              ", stamp = " + stamp;
    }

}
