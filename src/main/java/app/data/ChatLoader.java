/*
 * Executes a Room query and converts each row into a ChatMessage, collecting the messages in
 * cursor order into the list that call returns, which is empty when there are no rows. Every field
 * is set directly on a freshly constructed message: cid, gid and mine are read as ints and msg as
 * text. The cursor is closed in a finally block even when a read throws.
 */
package app.data;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")

public class ChatLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public ChatLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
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
            int _cursorIndexOfChatId = d.t.a.q(_cursor, "cid");
            int _cursorIndexOfGameId = d.t.a.q(_cursor, "gid");
            int _cursorIndexOfMine = d.t.a.q(_cursor, "mine");
            int _cursorIndexOfMessage = d.t.a.q(_cursor, "msg");
            // Capacity comes from the row count, so adding every row needs no resizing.
            final List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = new ChatMessage();
                _item.chatId = _cursor.getInt(_cursorIndexOfChatId);
                _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
                _item.mine = _cursor.getInt(_cursorIndexOfMine);
                _item.message = _cursor.getString(_cursorIndexOfMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
