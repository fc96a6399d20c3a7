/*
 * Maps each row of a Room query to a GameRecord and returns the records in a list ordered as the
 * cursor delivers them. Each record pairs two players' identifiers, scores, score differences,
 * ratings, locations, averages and profile text with the board letters and values. Unlike the
 * GameState mapping in GameDetailLoader, every paired value is read with both suffix 1 and suffix
 * 2. finished is kept as text and stamp is read as a long. The cursor is opened once per call and
 * closed in finally regardless of outcome.
 */
package app.data;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.drawer.DrawerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so call's declared result is Object and the caller must cast it
 * to a List of GameRecord.
 */
@SuppressWarnings("unchecked")

public class GameSummaryLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public GameSummaryLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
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

        Cursor _cursor = DBUtil.query(database.__db, statement, false, null);
        try {
            // Each position is computed a single time here and then reused for every row.
            int _cursorIndexOfGameId = d.t.a.q(_cursor, "gid");
            int _cursorIndexOfBoardId = d.t.a.q(_cursor, "bid");
            int _cursorIndexOfPlayer1 = d.t.a.q(_cursor, "player1");
            int _cursorIndexOfPlayer2 = d.t.a.q(_cursor, "player2");
            int _cursorIndexOfScore1 = d.t.a.q(_cursor, "score1");
            int _cursorIndexOfScore2 = d.t.a.q(_cursor, "score2");
            int _cursorIndexOfDiff1 = d.t.a.q(_cursor, "diff1");
            int _cursorIndexofDiff2 = d.t.a.q(_cursor, "diff2");
            int _cursorIndexOfElo1 = d.t.a.q(_cursor, "elo1");
            int _cursorIndexOfElo2 = d.t.a.q(_cursor, "elo2");
            int _cursorIndexOfStamp = d.t.a.q(_cursor, "stamp");
            int _cursorIndexOfLat1 = d.t.a.q(_cursor, "lat1");
            int _cursorIndexOfLat2 = d.t.a.q(_cursor, "lat2");
            int _cursorIndexOfLng1 = d.t.a.q(_cursor, "lng1");
            int _cursorIndexOfLng2 = d.t.a.q(_cursor, "lng2");
            int _cursorIndexOfAvgScore1 = d.t.a.q(_cursor, "avg_score1");
            int _cursorIndexOfAvgScore2 = d.t.a.q(_cursor, "avg_score2");
            int _cursorIndexOfAvgTime1 = d.t.a.q(_cursor, "avg_time1");
            int _cursorIndexOfAvgTime2 = d.t.a.q(_cursor, "avg_time2");
            int _cursorIndexOfFinished = d.t.a.q(_cursor, "finished");
            int _cursorIndexOfGiven1 = d.t.a.q(_cursor, "given1");
            int _cursorIndexOfGiven2 = d.t.a.q(_cursor, "given2");
            int _cursorIndexOfMotto1 = d.t.a.q(_cursor, "motto1");
            int _cursorIndexOfMotto2 = d.t.a.q(_cursor, "motto2");
            int _cursorIndexOfPhoto1 = d.t.a.q(_cursor, "photo1");
            int _cursorIndexOfPhoto2 = d.t.a.q(_cursor, "photo2");
            int _cursorIndexOfState1 = d.t.a.q(_cursor, "state1");
            int _cursorIndexOfLetters = d.t.a.q(_cursor, "letters");
            int _cursorIndexOfValues = d.t.a.q(_cursor, "values");
            // An ArrayList sized to getCount; with no rows the empty list is returned, not null.
            final List<GameRecord> _result = new ArrayList<GameRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GameRecord _item;
                _item = new GameRecord();
                // Integer identifiers and scores are copied directly with getInt, each through the
                // index captured for its own column name.
                _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
                _item.boardId = _cursor.getInt(_cursorIndexOfBoardId);
                _item.player1 = _cursor.getInt(_cursorIndexOfPlayer1);
                _item.player2 = _cursor.getInt(_cursorIndexOfPlayer2);
                _item.score1 = _cursor.getInt(_cursorIndexOfScore1);
                _item.score2 = _cursor.getInt(_cursorIndexOfScore2);
                // diff1 and diff2 are plain ints with no isNull check, so a NULL in either column
                // cannot be told apart from a stored value.
                _item.diff1 = _cursor.getInt(_cursorIndexOfDiff1);
                _item.diff2 = _cursor.getInt(_cursorIndexofDiff2);
                _item.elo1 = _cursor.getInt(_cursorIndexOfElo1);
                _item.elo2 = _cursor.getInt(_cursorIndexOfElo2);
                // stamp is read with getLong, so values beyond the int range are kept;
                // SocialAccount and AccountLoader, by contrast, keep their stamp as an int.
                _item.stamp = _cursor.getLong(_cursorIndexOfStamp);
                // Six nullable doubles follow, each guarded by isNull so that an absent location
                // or average stays null; code reading lat1 through avgScore2 must expect null.
                if (_cursor.isNull(_cursorIndexOfLat1)) {
                    _item.lat1 = null;
                } else {
                    _item.lat1 = _cursor.getDouble(_cursorIndexOfLat1);
                }
                if (_cursor.isNull(_cursorIndexOfLat2)) {
                    _item.lat2 = null;
                } else {
                    _item.lat2 = _cursor.getDouble(_cursorIndexOfLat2);
                }
                if (_cursor.isNull(_cursorIndexOfLng1)) {
                    _item.lng1 = null;
                } else {
                    _item.lng1 = _cursor.getDouble(_cursorIndexOfLng1);
                }
                if (_cursor.isNull(_cursorIndexOfLng2)) {
                    _item.lng2 = null;
                } else {
                    _item.lng2 = _cursor.getDouble(_cursorIndexOfLng2);
                }
                if (_cursor.isNull(_cursorIndexOfAvgScore1)) {
                    _item.avgScore1 = null;
                } else {
                    _item.avgScore1 = _cursor.getDouble(_cursorIndexOfAvgScore1);
                }
                if (_cursor.isNull(_cursorIndexOfAvgScore2)) {
                    _item.avgScore2 = null;
                } else {
                    _item.avgScore2 = _cursor.getDouble(_cursorIndexOfAvgScore2);
                }
                _item.avgTime1 = _cursor.getString(_cursorIndexOfAvgTime1);
                _item.avgTime2 = _cursor.getString(_cursorIndexOfAvgTime2);
                // finished is a String on GameRecord, whereas GameDetailLoader reads the column of
                // the same name with getInt.
                _item.finished = _cursor.getString(_cursorIndexOfFinished);
                _item.given1 = _cursor.getString(_cursorIndexOfGiven1);
                _item.given2 = _cursor.getString(_cursorIndexOfGiven2);
                _item.motto1 = _cursor.getString(_cursorIndexOfMotto1);
                _item.motto2 = _cursor.getString(_cursorIndexOfMotto2);
                _item.photo1 = _cursor.getString(_cursorIndexOfPhoto1);
                _item.photo2 = _cursor.getString(_cursorIndexOfPhoto2);
                _item.state1 = _cursor.getString(_cursorIndexOfState1);
                // letters and values are converted from their text columns by the same DrawerUtils
                // helpers that GameDetailLoader uses, so both record types get their board
                // structures the same way; an exception there still closes the cursor through
                // finally.
                _item.letters = DrawerUtils.strArray2DFromJsonStr(_cursor.getString(_cursorIndexOfLetters));
                _item.values = DrawerUtils.intArray2DFromJsonStr(_cursor.getString(_cursorIndexOfValues));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
