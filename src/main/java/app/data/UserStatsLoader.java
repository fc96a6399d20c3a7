/*
 * Runs a Room query and turns at most its first row into a UserProfile, returning null when the
 * query yields no rows. Any later rows are ignored because only moveToFirst is used. elo, coins
 * and medals are ints and avg_score is a nullable Double. The banned, vip and grand columns stay
 * as text, with grand stored in the grandmaster field.
 */
package app.data;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")

public class UserStatsLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public UserStatsLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.database = wordDaoImpl;
        this.statement = statement;
    }

    // release the query once this loader is collected
    @Override
    public void finalize() {
        statement.release();
    }

    @SuppressLint("Range")
    @Override
    public Object call() throws Exception {

        // Declared before the try so it can be returned after the cursor is closed; it remains
        // null when the cursor is empty.
        UserProfile result = null;

        Cursor _cursor = DBUtil.query(database.__db, statement, false, null);
        try {
            int _cursorIndexOfUid = d.t.a.q(_cursor, "uid");
            int _cursorIndexOfElo = d.t.a.q(_cursor, "elo");
            int _cursorIndexOfCoins = d.t.a.q(_cursor, "coins");
            int _cursorIndexOfMedals = d.t.a.q(_cursor, "medals");
            int _cursorIndexOfAvgScore = d.t.a.q(_cursor, "avg_score");
            int _cursorIndexOfAvgTime = d.t.a.q(_cursor, "avg_time");
            int _cursorIndexOfBanned = d.t.a.q(_cursor, "banned");
            int _cursorIndexOfVip = d.t.a.q(_cursor, "vip");
            int _cursorIndexOfGrand = d.t.a.q(_cursor, "grand");
            // moveToFirst returns false on an empty result, which is how the null return comes
            // about.
            if (_cursor.moveToFirst()) {
                result = new UserProfile();
                result.userId = _cursor.getInt(_cursorIndexOfUid);
                result.elo = _cursor.getInt(_cursorIndexOfElo);
                result.coins = _cursor.getInt(_cursorIndexOfCoins);
                result.medals = _cursor.getInt(_cursorIndexOfMedals);
                // A NULL avg_score is kept as null rather than read as a number.
                if (_cursor.isNull(_cursorIndexOfAvgScore)) {
                    result.avgScore = null;
                } else {
                    result.avgScore = _cursor.getDouble(_cursorIndexOfAvgScore);
                }
                result.avgTime = _cursor.getString(_cursorIndexOfAvgTime);
                result.banned = _cursor.getString(_cursorIndexOfBanned);
                result.vip = _cursor.getString(_cursorIndexOfVip);
                result.grandmaster = _cursor.getString(_cursorIndexOfGrand);
            }
        } finally {
            _cursor.close();
        }

        return result;
    }

}
