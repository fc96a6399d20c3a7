/*
 * Converts every row of a Room query into a PlayerRating and returns the list in the cursor's
 * order, empty when nothing matches. uid and elo are read as ints. lat, lng and avg_score become
 * Doubles that stay null for NULL columns, and the remaining profile columns are copied as text.
 * Column positions are taken once up front, rows are walked with moveToNext, and the cursor is
 * closed in finally whether or not mapping completes.
 */
package app.data;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Because Callable is used raw, call's result type is Object and the list's element type is not
 * checked at compile time.
 */
@SuppressWarnings("unchecked")

public class PlayerRatingLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public PlayerRatingLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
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
            int _cursorIndexOfUid = d.t.a.q(_cursor, "uid");
            int _cursorIndexOfElo = d.t.a.q(_cursor, "elo");
            int _cursorIndexOfLat = d.t.a.q(_cursor, "lat");
            int _cursorIndexOfLng = d.t.a.q(_cursor, "lng");
            int _cursorIndexOfAvgScore = d.t.a.q(_cursor, "avg_score");
            int _cursorIndexOfAvgTime = d.t.a.q(_cursor, "avg_time");
            int _cursorIndexOfGiven = d.t.a.q(_cursor, "given");
            int _cursorIndexOfPhoto = d.t.a.q(_cursor, "photo");
            int _cursorIndexOfMotto = d.t.a.q(_cursor, "motto");
            // Sized to getCount so the list does not reallocate as rows are appended.
            final List<PlayerRating> _result = new ArrayList<PlayerRating>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlayerRating _item;
                _item = new PlayerRating();
                _item.userId = _cursor.getInt(_cursorIndexOfUid);
                _item.elo = _cursor.getInt(_cursorIndexOfElo);
                // The isNull guard matters because these fields are boxed: a row without a
                // location or average leaves them null instead of storing a number, and consumers
                // must handle that null.
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _item.lat = null;
                } else {
                    _item.lat = _cursor.getDouble(_cursorIndexOfLat);
                }
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _item.lng = null;
                } else {
                    _item.lng = _cursor.getDouble(_cursorIndexOfLng);
                }
                if (_cursor.isNull(_cursorIndexOfAvgScore)) {
                    _item.avgScore = null;
                } else {
                    _item.avgScore = _cursor.getDouble(_cursorIndexOfAvgScore);
                }
                _item.avgTime = _cursor.getString(_cursorIndexOfAvgTime);
                _item.given = _cursor.getString(_cursorIndexOfGiven);
                _item.photo = _cursor.getString(_cursorIndexOfPhoto);
                _item.motto = _cursor.getString(_cursorIndexOfMotto);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
