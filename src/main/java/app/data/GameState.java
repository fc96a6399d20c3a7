/*
 * Holds the state of one game parsed from server JSON, plus the set of words found on its board.
 * The JSON constructor reads required and optional keys and turns relative time limits into
 * absolute epoch seconds. It also rejects states that fail basic id, name and board checks.
 * extractWords has to be called after letters is set in order to fill words; the constructor does
 * not call it. equals compares only a few counters, so states that differ in scores or letters can
 * still be equal.
 */
package app.data;

import android.text.TextUtils;
import android.util.Log;

import app.game.GameUtils;
import de.evlera.slova.game.PlacedTile;

import app.drawer.DrawerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GameState {
    public int gameId;
    public int boardId;
    public int chat1;
    public int elo2;
    /**
     * Absolute times in seconds since the epoch, or 0 when the server gave no positive time left;
     * see the constructor.
     */
    public int expire1;
    public int expire2;
    public int finished;
    public int pileLength;
    public int played1;
    public int played2;
    public int player1;
    public int player2;
    public int score;
    public int score1;
    public int score2;
    public Double lat2;
    public Double lng2;
    public Double avgScore2;
    public String avgTime2;
    public String motto2;
    public String given1 = "";
    public String given2;
    public String hint1;
    public String photo1;
    public String photo2;
    public String reason;
    public String state1;
    /**
     * Starts empty for the no-argument constructor; the JSON constructor replaces it with the list
     * DrawerUtils builds from hand1.
     */
    public List<String> hand1 = new ArrayList<>();
    public List<String> pile;
    public List<PlacedTile> tiles;
    public String[][] letters = new String[ 15 ][ 15 ];
    public int[][] values = new int[ 15 ][ 15 ];
    /**
     * Final and filled only by extractWords, which clears it first, so callers keep the same Set
     * instance across calls.
     */
    public final Set<String> words = new HashSet<String>();

    public GameState() {
    }

    public GameState(JSONObject object) throws JSONException {
        // gid, bid, player1, score1, score2, letters and values use get methods and throw
        // JSONException when missing; elo2 defaults to 1500 and the other ints to 0.
        gameId = object.getInt("gid");;
        boardId = object.getInt("bid");;
        chat1 = object.optInt("chat1");
        elo2 = object.optInt("elo2", 1500);
        finished = object.optInt("finished");
        pileLength = object.optInt("pilelen");
        played1 = object.optInt("played1");
        played2 = object.optInt("played2");
        player1 = object.getInt("player1");
        player2 = object.optInt("player2");
        score = object.optInt("score");
        score1 = object.getInt("score1");
        score2 = object.getInt("score2");
        lat2 = GameUtils.optNullableDouble(object, "lat2");
        lng2 = GameUtils.optNullableDouble(object, "lng2");
        avgScore2 = GameUtils.optNullableDouble(object, "avg_score2");
        avgTime2 = GameUtils.optNullableString(object, "avg_time2");
        motto2 = GameUtils.optNullableString(object, "motto2");
        given1 = GameUtils.optString(object, "given1");
        given2 = GameUtils.optNullableString(object, "given2");
        hint1 = GameUtils.optNullableString(object, "hint1");
        photo1 = GameUtils.optNullableString(object, "photo1");
        photo2 = GameUtils.optNullableString(object, "photo2");
        reason = GameUtils.optNullableString(object, "reason");
        state1 = GameUtils.optNullableString(object, "state1");
        hand1 = DrawerUtils.stringToCharList(GameUtils.optString(object, "hand1"));
        pile = DrawerUtils.stringToCharList(GameUtils.optNullableString(object, "pile"));
        // tiles uses optJSONArray, so a missing key passes null to DrawerUtils instead of
        // throwing.
        tiles = DrawerUtils.tilesFromJsonArray(object.optJSONArray("tiles"));
        letters = DrawerUtils.strArray2DFromJsonArray(object.getJSONArray("letters"));
        values = DrawerUtils.intArray2DFromJsonArray(object.getJSONArray("values"));

        // left1 and left2 are seconds remaining, and adding the current epoch second stores a
        // deadline. For example, left1 = 3600 read at now = 1000000 gives expire1 = 1003600, while
        // left1 = 0 or absent gives 0.
        final int now = (int)(System.currentTimeMillis() / 1_000);
        final int left1 = object.optInt("left1");
        final int left2 = object.optInt("left2");
        expire1 = left1 > 0 ? left1 + now : 0;
        expire2 = left2 > 0 ? now + left2 : 0;

        // Checked after parsing: gameId and player1 must be positive, given1 non-empty and boardId
        // within 1 to GameUtils.boards.length inclusive; failing any of these throws
        // IllegalArgumentException, not JSONException.
        boolean ok = this.gameId > 0
                && this.player1 > 0
                && !TextUtils.isEmpty(this.given1)
                && this.boardId >= 1
                && this.boardId <= GameUtils.boards.length;
        if (!ok)
            throw new IllegalArgumentException();
    }

    /** Collects the vertical and horizontal words of two or more letters on the board. */
    public void extractWords() {
        this.words.clear();
        // Every occupied cell yields the full vertical and horizontal run through it, scanning
        // from the bottom-right. Each cell of a run rebuilds the same string and the Set keeps one
        // copy, so C, A, T alone in one row give {CAT}.
        for(int r = letters.length - 1; r >= 0; --r) {
            String[] row = letters[r];
            for(int c = row.length - 1; c >= 0; --c) {
                String str = letters[r][c];
                if (str == null)
                    continue;

                StringBuilder builder = new StringBuilder().append(str);

                // Extends upward by prepending until an empty cell or the top edge, then downward
                // by appending, so the string reads top to bottom.
                for(int k = r - 1; k >= 0; --k) {
                    str = letters[k][c];
                    if (str == null)
                        break;
                    builder.insert(0, str);
                }

                // The forward scans stop at 15 while the backward ones use the array lengths, so
                // the board is taken to be 15 by 15.
                for(int k = r + 1; k < 15; ++k) {
                    str = letters[k][c];
                    if (str == null)
                        break;
                    builder.append(str);
                }

                // The test counts characters of the joined strings, so a lone cell passes only if
                // its string has more than one character.
                if (builder.length() > 1)
                    words.add(builder.toString());

                // Starts again from the cell itself for the horizontal run, read left to right.
                builder = new StringBuilder().append(letters[r][c]);

                for(int k = c - 1; k >= 0; --k) {
                    str = letters[r][k];
                    if (str == null)
                        break;
                    builder.insert(0, str);
                }

                for(int k = c + 1; k < 15; ++k) {
                    str = letters[r][k];
                    if (str == null)
                        break;
                    builder.append(str);
                }

                if (builder.length() > 1)
                    words.add(builder.toString());
            }
        }
        Log.d("googleRu", "extractWords: gid=" + gameId + ", words=" + words);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GameState))
            return false;
        final GameState lhs = (GameState)obj;
        // Identity short-cut after the type check; a null argument has already returned false
        // above.
        if (this == lhs)
            return true;
        // Only these six counters are compared, so a refreshed state with the same counters counts
        // as equal even if scores, hands or letters differ.
        return this.gameId == lhs.gameId
                && this.finished == lhs.finished
                && this.player2 == lhs.player2
                && this.played1 == lhs.played1
                && this.played2 == lhs.played2
                && this.chat1 == lhs.chat1;
    }

    @Override
    public String toString() {
        // Lists and grids are flattened for logging: hand1 and pile are joined without separators,
        // and the grids go through Arrays.deepToString.
        final StringBuilder builder = new StringBuilder()
                .append(GameState.class.getSimpleName())
                .append(": gid = ").append(this.gameId)
                .append(", bid = ").append(this.boardId)
                .append(", chat1 = ").append(this.chat1)
                .append(", elo2 = ").append(this.elo2)
                .append(", expire1 = ").append(this.expire1)
                .append(", expire2 = ").append(this.expire2)
                .append(", finished = ").append(this.finished)
                .append(", pilelen = ").append(this.pileLength)
                .append(", played1 = ").append(this.played1)
                .append(", played2 = ").append(this.played2)
                .append(", player1 = ").append(this.player1)
                .append(", player2 = ").append(this.player2)
                .append(", score = ").append(this.score)
                .append(", score1 = ").append(this.score1)
                .append(", score2 = ").append(this.score2)
                .append(", given1 = ").append(this.given1)
                .append(", given2 = ").append(this.given2)
                .append(", hint1 = ").append(this.hint1)
                .append(", photo1 = ").append(this.photo1)
                .append(", photo2 = ").append(this.photo2)
                .append(", reason = ").append(this.reason)
                .append(", state1 = ").append(this.state1)
                .append(", lat2 = ").append(this.lat2)
                .append(", lng2 = ").append(this.lng2)
                .append(", avg_score2 = ").append(this.avgScore2)
                .append(", avg_time2 = ").append(this.avgTime2)
                .append(", motto2 = ").append(this.motto2)
                .append(", hand1 = ").append(TextUtils.join("", this.hand1))
                .append(", pile = ").append(this.pile == null ? null : TextUtils.join("", this.pile))
                .append(", tiles = ").append(this.tiles)
                .append(", words = ").append(this.words)
                .append(",\nletters = ").append(Arrays.deepToString(this.letters))
                .append(",\nvalues = ").append(Arrays.deepToString(this.values));
        return builder.toString();
    }
}
