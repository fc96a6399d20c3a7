/*
 * Turns each row of a Room query into a GameState carrying board, player, score, timing and tile
 * data, and returns those objects in a list in cursor order. Integer columns are copied straight
 * across, and the three nullable numeric columns become null Doubles when NULL. Five text columns
 * are handed to DrawerUtils helpers that produce the hand, pile, tiles, letters and values
 * structures. Column positions are computed once before the loop and reused for every row, and the
 * cursor is closed whether mapping succeeds or throws.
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
 * The raw Callable means call returns Object, so whoever runs it must treat the result as a List
 * of GameState without compiler help.
 */
@SuppressWarnings("unchecked")

public class GameDetailLoader implements Callable {

    public final WordDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public GameDetailLoader(WordDaoImpl wordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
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
            // These positions are computed once, outside the loop, and every row reuses them.
            int _cursorIndexOfGameId = d.t.a.q(_cursor, "gid");
            int _cursorIndexOfBoardId = d.t.a.q(_cursor, "bid");
            int _cursorIndexOfChat1 = d.t.a.q(_cursor, "chat1");
            int _cursorIndexOfElo2 = d.t.a.q(_cursor, "elo2");
            int _cursorIndexOfExpire1 = d.t.a.q(_cursor, "expire1");
            int _cursorIndexOfExpire2 = d.t.a.q(_cursor, "expire2");
            int _cursorIndexOfFinished = d.t.a.q(_cursor, "finished");
            int _cursorIndexOfPileLength = d.t.a.q(_cursor, "pilelen");
            int _cursorIndexOfPlayed1 = d.t.a.q(_cursor, "played1");
            int _cursorIndexOfPlayed2 = d.t.a.q(_cursor, "played2");
            int _cursorIndexOfPlayer1 = d.t.a.q(_cursor, "player1");
            int _cursorIndexOfPlayer2 = d.t.a.q(_cursor, "player2");
            int _cursorIndexOfScore = d.t.a.q(_cursor, "score");
            int _cursorIndexOfScore1 = d.t.a.q(_cursor, "score1");
            int _cursorIndexOfScore2 = d.t.a.q(_cursor, "score2");
            int _cursorIndexOfLat2 = d.t.a.q(_cursor, "lat2");
            int _cursorIndexOfLng2 = d.t.a.q(_cursor, "lng2");
            int _cursorIndexOfAvgScore2 = d.t.a.q(_cursor, "avg_score2");
            int _cursorIndexOfAvgTime2 = d.t.a.q(_cursor, "avg_time2");
            int _cursorIndexOfMotto2 = d.t.a.q(_cursor, "motto2");
            int _cursorIndexOfGiven1 = d.t.a.q(_cursor, "given1");
            int _cursorIndexOfGiven2 = d.t.a.q(_cursor, "given2");
            int _cursorIndexOfHint1 = d.t.a.q(_cursor, "hint1");
            int _cursorIndexOfPhoto1 = d.t.a.q(_cursor, "photo1");
            int _cursorIndexOfPhoto2 = d.t.a.q(_cursor, "photo2");
            int _cursorIndexOfReason = d.t.a.q(_cursor, "reason");
            int _cursorIndexOfState1 = d.t.a.q(_cursor, "state1");
            int _cursorIndexOfHand1 = d.t.a.q(_cursor, "hand1");
            int _cursorIndexOfPile = d.t.a.q(_cursor, "pile");
            int _cursorIndexOfTiles = d.t.a.q(_cursor, "tiles");
            int _cursorIndexOfLetters = d.t.a.q(_cursor, "letters");
            int _cursorIndexOfValues = d.t.a.q(_cursor, "values");
            // Preallocated to the cursor's row count; zero rows leave the list empty and it is
            // still returned.
            final List<GameState> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GameState _item = new GameState();
                // Each integer field reads the index captured for its own column, so the order of
                // these lines does not matter, but pairing a field with the wrong index would
                // silently swap values.
                _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
                _item.boardId = _cursor.getInt(_cursorIndexOfBoardId);
                _item.chat1 = _cursor.getInt(_cursorIndexOfChat1);
                _item.elo2 = _cursor.getInt(_cursorIndexOfElo2);
                _item.expire1 = _cursor.getInt(_cursorIndexOfExpire1);
                _item.expire2 = _cursor.getInt(_cursorIndexOfExpire2);
                _item.finished = _cursor.getInt(_cursorIndexOfFinished);
                _item.pileLength = _cursor.getInt(_cursorIndexOfPileLength);
                _item.played1 = _cursor.getInt(_cursorIndexOfPlayed1);
                _item.played2 = _cursor.getInt(_cursorIndexOfPlayed2);
                _item.player1 = _cursor.getInt(_cursorIndexOfPlayer1);
                _item.player2 = _cursor.getInt(_cursorIndexOfPlayer2);
                _item.score = _cursor.getInt(_cursorIndexOfScore);
                _item.score1 = _cursor.getInt(_cursorIndexOfScore1);
                _item.score2 = _cursor.getInt(_cursorIndexOfScore2);
                // lat2, lng2 and avgScore2 are boxed Doubles, and the isNull test keeps a missing
                // value as null instead of a number, so readers must null-check them.
                if (_cursor.isNull(_cursorIndexOfLat2)) {
                    _item.lat2 = null;
                } else {
                    _item.lat2 = _cursor.getDouble(_cursorIndexOfLat2);
                }
                if (_cursor.isNull(_cursorIndexOfLng2)) {
                    _item.lng2 = null;
                } else {
                    _item.lng2 = _cursor.getDouble(_cursorIndexOfLng2);
                }
                if (_cursor.isNull(_cursorIndexOfAvgScore2)) {
                    _item.avgScore2 = null;
                } else {
                    _item.avgScore2 = _cursor.getDouble(_cursorIndexOfAvgScore2);
                }
                // Text columns go straight through getString with no conversion or default
                // applied.
                _item.avgTime2 = _cursor.getString(_cursorIndexOfAvgTime2);
                _item.motto2 = _cursor.getString(_cursorIndexOfMotto2);
                // Several values are read for one suffix only: hint1 and state1 exist only with
                // suffix 1, while motto2, avg_time2, lat2 and elo2 exist only with suffix 2.
                _item.given1 = _cursor.getString(_cursorIndexOfGiven1);
                _item.given2 = _cursor.getString(_cursorIndexOfGiven2);
                _item.hint1 = _cursor.getString(_cursorIndexOfHint1);
                _item.photo1 = _cursor.getString(_cursorIndexOfPhoto1);
                _item.photo2 = _cursor.getString(_cursorIndexOfPhoto2);
                _item.reason = _cursor.getString(_cursorIndexOfReason);
                _item.state1 = _cursor.getString(_cursorIndexOfState1);
                // hand1 and pile arrive as single text columns and are expanded into character
                // lists by DrawerUtils.stringToCharList, so whatever that helper does with a null
                // or empty string applies here too.
                _item.hand1 = DrawerUtils.stringToCharList(_cursor.getString(_cursorIndexOfHand1));
                _item.pile = DrawerUtils.stringToCharList(_cursor.getString(_cursorIndexOfPile));
                // tiles, letters and values are likewise text columns converted by DrawerUtils
                // into the tile, 2D string and 2D int structures; an exception from a helper
                // propagates out of call after the finally block closes the cursor.
                _item.tiles = DrawerUtils.tilesFromJsonStr(_cursor.getString(_cursorIndexOfTiles));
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
