/*
 * Holds a user's profile counters and status strings parsed from a server JSON object, with a
 * toString for logging.
 */
package app.data;

import app.game.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile {
    public int userId;
    public int elo;
    public int coins;
    public int medals;
    /**
     * Boxed Double so the field can hold null as well as a number.
     */
    public Double avgScore;
    public String  avgTime;
    /**
     * grandmaster, vip and banned are kept as strings from optNullableString, not parsed into
     * flags.
     */
    public String grandmaster;
    public String vip;
    public String banned;

    public UserProfile() {
    }

    public UserProfile(JSONObject object) throws JSONException {
        // uid is required and throws JSONException when missing; elo, coins and medals default to
        // 0.
        this.userId = object.getInt("uid");
        this.elo = object.optInt("elo");
        this.coins = object.optInt("coins");
        this.medals = object.optInt("medals");
        this.avgScore = GameUtils.optNullableDouble(object, "avg_score");
        this.avgTime = GameUtils.optNullableString(object, "avg_time");
        this.banned = GameUtils.optNullableString(object, "banned");
        this.vip = GameUtils.optNullableString(object, "vip");
        // The field is read from the shorter JSON key grand, and toString prints it under that key
        // too.
        this.grandmaster = GameUtils.optNullableString(object, "grand");
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder()
                .append(UserProfile.class.getSimpleName())
                .append(": uid = ").append(this.userId)
                .append(", elo = ").append(this.elo)
                .append(", coins = ").append(this.coins)
                .append(", medals = ").append(this.medals)
                .append(", avg_score = ").append(this.avgScore)
                .append(", avg_time = ").append(this.avgTime)
                .append(", banned = ").append(this.banned)
                .append(", vip = ").append(this.vip)
                .append(", grand = ").append(this.grandmaster);
        return builder.toString();
    }
}
