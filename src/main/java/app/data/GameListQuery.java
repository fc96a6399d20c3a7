/*
 * Runs a Room query on the owner DAO's database and turns every result row into a MoveRecord,
 * returning them as a list in cursor order. Each named column is looked up once before the row
 * loop, and those positions are reused for every row. Six numeric columns keep SQL NULL as a null
 * field. Letters, values and tiles arrive as strings and are converted by DrawerUtils helpers. The
 * cursor is closed on every exit from call, but the query object is released only from finalize.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.drawer.DrawerUtils;

import java.util.concurrent.Callable;

/**
 * Typed as Callable<Object>, though a successful call returns an ArrayList of MoveRecord.
 */
public class GameListQuery implements Callable<Object> {

    /**
     * Not released inside call, so the same query can be run again until finalize releases it.
     */
    public final androidx.room.RoomSQLiteQuery query;
    public final WordDaoImpl owner;

    public GameListQuery(WordDaoImpl owner, androidx.room.RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Release happens only when the garbage collector finalizes this object, never when a call
        // finishes.
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        // The null argument supplies no cancellation signal, so once started the query runs to the
        // end.
        final Cursor cursor = DBUtil.query(this.owner.__db, this.query, false, null);
        try {
            // The value d.t.a.q gives for each column name serves as the column position for the
            // Cursor getters below; word1Index holds the position of the "word" column.
            final int word1Index = d.t.a.q(cursor, "word");
            final int bidIndex = d.t.a.q(cursor, "bid");
            final int gidIndex = d.t.a.q(cursor, "gid");
            final int player1Index = d.t.a.q(cursor, "player1");
            final int player2Index = d.t.a.q(cursor, "player2");
            final int score1Index = d.t.a.q(cursor, "score1");
            final int score2Index = d.t.a.q(cursor, "score2");
            final int diff1Index = d.t.a.q(cursor, "diff1");
            final int diff2Index = d.t.a.q(cursor, "diff2");
            final int elo1Index = d.t.a.q(cursor, "elo1");
            final int elo2Index = d.t.a.q(cursor, "elo2");
            final int lat1Index = d.t.a.q(cursor, "lat1");
            final int lat2Index = d.t.a.q(cursor, "lat2");
            final int lng1Index = d.t.a.q(cursor, "lng1");
            final int lng2Index = d.t.a.q(cursor, "lng2");
            final int avgScore1Index = d.t.a.q(cursor, "avg_score1");
            final int avgScore2Index = d.t.a.q(cursor, "avg_score2");
            final int avgTime1Index = d.t.a.q(cursor, "avg_time1");
            final int avgTime2Index = d.t.a.q(cursor, "avg_time2");
            final int motto1Index = d.t.a.q(cursor, "motto1");
            final int motto2Index = d.t.a.q(cursor, "motto2");
            final int playedIndex = d.t.a.q(cursor, "played");
            final int given1Index = d.t.a.q(cursor, "given1");
            final int given2Index = d.t.a.q(cursor, "given2");
            final int photo1Index = d.t.a.q(cursor, "photo1");
            final int photo2Index = d.t.a.q(cursor, "photo2");
            final int lettersIndex = d.t.a.q(cursor, "letters");
            final int valuesIndex = d.t.a.q(cursor, "values");
            final int tilesIndex = d.t.a.q(cursor, "tiles");
            // Presized to the row count; a query with no rows returns an empty list, not null.
            final java.util.ArrayList<MoveRecord> games = new java.util.ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one;
            // for three rows the loop adds three records.
            while (cursor.moveToNext()) {
                final MoveRecord game = new MoveRecord();
                game.word = cursor.getString(word1Index);
                game.boardId = cursor.getInt(bidIndex);
                game.gameId = cursor.getInt(gidIndex);
                game.player1 = cursor.getInt(player1Index);
                game.player2 = cursor.getInt(player2Index);
                game.score1 = cursor.getInt(score1Index);
                game.score2 = cursor.getInt(score2Index);
                game.diff1 = cursor.getInt(diff1Index);
                game.diff2 = cursor.getInt(diff2Index);
                game.elo1 = cursor.getInt(elo1Index);
                game.elo2 = cursor.getInt(elo2Index);
                // Only these six double columns are checked with isNull, so a missing latitude,
                // longitude or average score stays null rather than being read as a number.
                if (cursor.isNull(lat1Index)) {
                    game.lat1 = null;
                } else {
                    game.lat1 = cursor.getDouble(lat1Index);
                }
                if (cursor.isNull(lat2Index)) {
                    game.lat2 = null;
                } else {
                    game.lat2 = cursor.getDouble(lat2Index);
                }
                if (cursor.isNull(lng1Index)) {
                    game.lng1 = null;
                } else {
                    game.lng1 = cursor.getDouble(lng1Index);
                }
                if (cursor.isNull(lng2Index)) {
                    game.lng2 = null;
                } else {
                    game.lng2 = cursor.getDouble(lng2Index);
                }
                if (cursor.isNull(avgScore1Index)) {
                    game.avgScore1 = null;
                } else {
                    game.avgScore1 = cursor.getDouble(avgScore1Index);
                }
                if (cursor.isNull(avgScore2Index)) {
                    game.avgScore2 = null;
                } else {
                    game.avgScore2 = cursor.getDouble(avgScore2Index);
                }
                game.avgTime1 = cursor.getString(avgTime1Index);
                game.avgTime2 = cursor.getString(avgTime2Index);
                game.motto1 = cursor.getString(motto1Index);
                game.motto2 = cursor.getString(motto2Index);
                game.played = cursor.getString(playedIndex);
                game.given1 = cursor.getString(given1Index);
                game.given2 = cursor.getString(given2Index);
                game.photo1 = cursor.getString(photo1Index);
                game.photo2 = cursor.getString(photo2Index);

                // Each of these columns holds a string that a DrawerUtils helper converts into the
                // field's structured type before it is stored.
                game.letters = DrawerUtils.strArray2DFromJsonStr(cursor.getString(lettersIndex));
                game.values = DrawerUtils.intArray2DFromJsonStr(cursor.getString(valuesIndex));
                game.tiles = DrawerUtils.tilesFromJsonStr(cursor.getString(tilesIndex));

                games.add(game);
            }
            return games;
        } finally {
            // Runs on both success and exception, so no cursor is left open.
            cursor.close();
        }
    }
}
