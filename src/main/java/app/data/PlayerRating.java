/*
 * Holds one player's row, parsed from a JSON object into public fields that list code reads
 * directly. DIFF_CALLBACK lets a list diff old and new rows, and the static comparators order rows
 * by elo.
 */
package app.data;

import androidx.recyclerview.widget.DiffUtil;

import app.game.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the top players list (table_top), parsed from the server's rating JSON.
 */
public class PlayerRating {

    public static final DiffUtil.ItemCallback<PlayerRating> DIFF_CALLBACK = new DiffUtil.ItemCallback<PlayerRating>() {

        @Override
        public boolean areItemsTheSame(PlayerRating oldItem, PlayerRating newItem) {
            // Identity is the user id alone, so a player whose rating changes stays the same item
            // and is only redrawn.
            return oldItem.userId == newItem.userId;
        }

        @Override
        public boolean areContentsTheSame(PlayerRating oldItem, PlayerRating newItem) {
            // Only elo and given count as content, so a change just to photo or motto does not
            // redraw the row.
            return oldItem.elo == newItem.elo && oldItem.given.equals(newItem.given);
        }
    };

    public int userId;
    public int elo;
    public Double lat;
    public Double lng;
    public Double avgScore;
    public String avgTime;
    public String given = "";
    public String photo;
    public String motto;

    public PlayerRating() {
    }

    public PlayerRating(JSONObject object) throws JSONException {
        // getInt throws JSONException when uid is missing or not a number, so the whole row fails.
        // The other fields fall back to 0, to null, or to an empty given.
        userId = object.getInt("uid");
        elo = object.optInt("elo");
        lat = GameUtils.optNullableDouble(object, "lat");
        lng = GameUtils.optNullableDouble(object, "lng");
        avgScore = GameUtils.optNullableDouble(object, "avg_score");
        avgTime = GameUtils.optNullableString(object, "avg_time");
        given = GameUtils.optString(object, "given");
        photo = GameUtils.optNullableString(object, "photo");
        motto = GameUtils.optNullableString(object, "motto");
    }

    /** The one ascending comparator, so that the screen can tell which order it shows. */
    public static final java.util.Comparator<PlayerRating> ASCENDING = PlayerRating::compareAscending;

    /** Highest rating first, the order of the top list. */
    public static int compareByElo(PlayerRating lhs, PlayerRating rhs) {
        return compareDescending(lhs, rhs);
    }

    public static int compareAscending(PlayerRating lhs, PlayerRating rhs) {
        return Integer.compare(lhs.elo, rhs.elo);
    }

    public static int compareDescending(PlayerRating lhs, PlayerRating rhs) {
        // The arguments are swapped: lhs 1500 against rhs 1700 gives Integer.compare(1700, 1500) >
        // 0, so 1700 sorts first.
        return Integer.compare(rhs.elo, lhs.elo);
    }
}
