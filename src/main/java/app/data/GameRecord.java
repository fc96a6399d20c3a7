/*
 * Models one game as listed from server JSON: ids, timestamp, paired players, scores, ratings,
 * locations, averages, profile strings and a board of letters and values. The JSON constructor
 * requires gid, stamp, letters and values, and reads everything else leniently, with ints through
 * optInt so that absent keys give 0. equals compares a chosen subset of fields. DIFF_CALLBACK
 * builds on equals, so a list adapter matches records by gameId and rebinds when any compared
 * field differs. StampComparator sorts these records.
 */
package app.data;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.game.GameUtils;

import app.drawer.DrawerUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GameRecord {
    public int gameId;
    /**
     * Read with getLong, the only long field; StampComparator orders records by it, larger first.
     */
    public long stamp;
    public int boardId;
    public int player1;
    public int player2;
    public int score1;
    public int score2;
    public int diff1;
    public int diff2;
    public int elo1;
    public int elo2;
    /**
     * Boxed Double so the field can hold null as well as a number.
     */
    public Double lat1;
    public Double lng1;
    public Double lat2;
    public Double lng2;
    public Double avgScore1;
    public Double avgScore2;
    public String avgTime1;
    public String avgTime2;
    public String finished;
    public String state1;
    public String photo1;
    public String photo2;
    public String motto1;
    public String motto2;
    /**
     * Default to empty strings for the no-argument constructor; the JSON constructor replaces them
     * with what GameUtils.optString returns.
     */
    public String given1 = "";
    public String given2 = "";
    /**
     * 15 by 15 grids for the no-argument constructor; the JSON constructor replaces both with
     * arrays built by DrawerUtils from the letters and values keys, whatever their size.
     */
    public String[][] letters = new String[ 15 ][ 15 ];
    public int[][] values = new int[ 15 ][ 15 ];

    public GameRecord() {
    }

    public GameRecord(JSONObject object) throws JSONException {
        // gid and stamp use getInt and getLong, so a missing or non-numeric value throws
        // JSONException and no record is built; bid through elo2 fall back to 0.
        gameId = object.getInt("gid");
        stamp = object.getLong("stamp");
        boardId = object.optInt("bid");
        player1 = object.optInt("player1");
        player2 = object.optInt("player2");
        score1 = object.optInt("score1");
        score2 = object.optInt("score2");
        diff1 = object.optInt("diff1");
        diff2 = object.optInt("diff2");
        elo1 = object.optInt("elo1");
        elo2 = object.optInt("elo2");
        lat1 = GameUtils.optNullableDouble(object, "lat1");
        lat2 = GameUtils.optNullableDouble(object, "lat2");
        lng1 = GameUtils.optNullableDouble(object, "lng1");
        lng2 = GameUtils.optNullableDouble(object, "lng2");
        avgScore1 = GameUtils.optNullableDouble(object, "avg_score1");
        avgScore2 = GameUtils.optNullableDouble(object, "avg_score2");
        avgTime1 = GameUtils.optNullableString(object, "avg_time1");
        avgTime2 = GameUtils.optNullableString(object, "avg_time2");
        state1 = GameUtils.optNullableString(object, "state1");
        finished = GameUtils.optNullableString(object, "finished");
        given1 = GameUtils.optString(object, "given1");
        given2 = GameUtils.optString(object, "given2");
        motto1 = GameUtils.optNullableString(object, "motto1");
        motto2 = GameUtils.optNullableString(object, "motto2");
        photo1 = GameUtils.optNullableString(object, "photo1");
        photo2 = GameUtils.optNullableString(object, "photo2");
        // letters and values are mandatory: getJSONArray throws JSONException when either key is
        // missing or not an array.
        letters = DrawerUtils.strArray2DFromJsonArray(object.getJSONArray("letters"));
        values = DrawerUtils.intArray2DFromJsonArray(object.getJSONArray("values"));
    }

    @Override
    public String toString() {
        // Dumps every field under its JSON key name; the grids print row by row through
        // Arrays.deepToString.
        final StringBuilder builder = new StringBuilder()
                .append(GameRecord.class.getSimpleName())
                .append(": gid = ").append(this.gameId)
                .append(", stamp = ").append(this.stamp)
                .append(", bid = ").append(this.boardId)
                .append(", player1 = ").append(this.player1)
                .append(", player2 = ").append(this.player2)
                .append(", score1 = ").append(this.score1)
                .append(", score2 = ").append(this.score2)
                .append(", diff1 = ").append(this.diff1)
                .append(", diff2 = ").append(this.diff2)
                .append(", elo1 = ").append(this.elo1)
                .append(", elo2 = ").append(this.elo2)
                .append(", lat1 = ").append(this.lat1)
                .append(", lat2 = ").append(this.lat2)
                .append(", lng1 = ").append(this.lng1)
                .append(", lng2 = ").append(this.lng2)
                .append(", avg_score1 = ").append(this.avgScore1)
                .append(", avg_score2 = ").append(this.avgScore2)
                .append(", avg_time1 = ").append(this.avgTime1)
                .append(", avg_time2 = ").append(this.avgTime2)
                .append(", finished = ").append(this.finished)
                .append(", given1 = ").append(this.given1)
                .append(", given2 = ").append(this.given2)
                .append(", motto1 = ").append(this.motto1)
                .append(", motto2 = ").append(this.motto2)
                .append(", photo1 = ").append(this.photo1)
                .append(", photo2 = ").append(this.photo2)
                .append(", state1 = ").append(this.state1)
                .append(",\nletters = ").append(Arrays.deepToString(this.letters))
                .append(",\nvalues = ").append(Arrays.deepToString(this.values));
        return builder.toString();
    }

    public static final DiffUtil.ItemCallback<GameRecord> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameRecord>() {
        @Override
        public boolean areContentsTheSame(GameRecord oldItem, GameRecord newItem) {
            // Content equality is equals, so a change only in diff, location, averages, finished,
            // state1 or the grids does not make DiffUtil rebind the item.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(GameRecord oldItem, GameRecord newItem) {
            // Identity is gameId alone, so a newer record for the same game is treated as the same
            // list item rather than a new one.
            return oldItem.gameId == newItem.gameId;
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof GameRecord) {
            final GameRecord other = (GameRecord)obj;
            // Ints compare directly and strings through TextUtils.equals, which treats two nulls
            // as equal; stamp is included, so records of the same game with different stamps are
            // unequal.
            result = this.gameId == other.gameId
                    && this.stamp == other.stamp
                    && this.boardId == other.boardId
                    && this.player1 == other.player1
                    && this.player2 == other.player2
                    && this.score1 == other.score1
                    && this.score2 == other.score2
                    && this.elo1 == other.elo1
                    && this.elo2 == other.elo2
                    && TextUtils.equals(this.given1, other.given1)
                    && TextUtils.equals(this.given2, other.given2)
                    && TextUtils.equals(this.photo1, other.photo1)
                    && TextUtils.equals(this.photo2, other.photo2)
                    && TextUtils.equals(this.motto1, other.motto1)
                    && TextUtils.equals(this.motto2, other.motto2);
        }
        return result;
    }
}
