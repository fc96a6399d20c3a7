/*
 * Reads the rows of a Room query into MoveMessage objects and returns them as a list in cursor
 * order. The message id, game id and mine value are copied as ints, and words stays as text. The
 * letters column is converted into a character list by DrawerUtils.stringToCharList. The cursor is
 * closed in finally, also when that conversion throws.
 */
package app.data;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.drawer.DrawerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")

public class MoveLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public MoveLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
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
            int _cursorIndexOfMessageId = d.t.a.q(_cursor, "mid");
            int _cursorIndexOfGameId = d.t.a.q(_cursor, "gid");
            int _cursorIndexOfMine = d.t.a.q(_cursor, "mine");
            int _cursorIndexOfWords = d.t.a.q(_cursor, "words");
            int _cursorIndexOfLetters = d.t.a.q(_cursor, "letters");
            // Starting capacity equals the row count; no rows gives back an empty list.
            final List<MoveMessage> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MoveMessage _item;
                _item = new MoveMessage();
                _item.messageId = _cursor.getInt(_cursorIndexOfMessageId);
                _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
                _item.mine = _cursor.getInt(_cursorIndexOfMine);
                _item.words = _cursor.getString(_cursorIndexOfWords);
                // Unlike words, letters is not kept as text: the stored string becomes the list
                // that MoveMessage holds.
                _item.letters = DrawerUtils.stringToCharList(_cursor.getString(_cursorIndexOfLetters));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
