/*
 * Runs a stored Room query and maps every result row to a SocialAccount, returning the accounts as
 * a list in cursor order. Each account is built through its constructor. The auth and stamp values
 * that the constructor computes are then overwritten with the ones stored in the row. lat and lng
 * keep a NULL column as null. The cursor is closed before call returns or throws, and the query
 * object is released only from finalize.
 */
package app.data;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable is implemented as a raw type, so call is declared to return Object and a caller
 * receives the list without a compile-time element type.
 */
@SuppressWarnings("unchecked")

public class AccountLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public AccountLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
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
            int _cursorIndexOfSocial = d.t.a.q(_cursor, "social");
            int _cursorIndexOfSid = d.t.a.q(_cursor, "sid");
            int _cursorIndexOfAuth = d.t.a.q(_cursor, "auth");
            int _cursorIndexOfGiven = d.t.a.q(_cursor, "given");
            int _cursorIndexOfFamily = d.t.a.q(_cursor, "family");
            int _cursorIndexOfPhoto = d.t.a.q(_cursor, "photo");
            int _cursorIndexOfLat = d.t.a.q(_cursor, "lat");
            int _cursorIndexOfLng = d.t.a.q(_cursor, "lng");
            int _cursorIndexOfStamp = d.t.a.q(_cursor, "stamp");
            // The list is sized from getCount so it need not grow while rows are added; an empty
            // result yields an empty list, never null.
            final List<SocialAccount> _result = new ArrayList<SocialAccount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SocialAccount _item;
                final int _tmpSocial;
                _tmpSocial = _cursor.getInt(_cursorIndexOfSocial);
                final String _tmpSid;
                _tmpSid = _cursor.getString(_cursorIndexOfSid);
                final String _tmpGiven;
                _tmpGiven = _cursor.getString(_cursorIndexOfGiven);
                final String _tmpFamily;
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                final String _tmpPhoto;
                _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                // The constructor fills auth from GameUtils.hash and stamp from the current clock,
                // so the two assignments below must come after it or the stored values would be
                // replaced by freshly computed ones.
                _item = new SocialAccount(_tmpSocial, _tmpSid, _tmpGiven, _tmpFamily, _tmpPhoto);
                final String _tmpAuth;
                _tmpAuth = _cursor.getString(_cursorIndexOfAuth);
                _item.auth = _tmpAuth;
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
                final int _tmpStamp;
                _tmpStamp = _cursor.getInt(_cursorIndexOfStamp);
                _item.stamp = _tmpStamp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
