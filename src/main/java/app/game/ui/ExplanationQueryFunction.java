/*
 * Turns a word into a Room query that reads its expl column from table_words, through one shared
 * instance. COALESCE makes a stored null explanation come back as an empty string.
 */
package app.game.ui;

import app.data.FirstStringCallable;
import app.data.WordDaoImpl;
import de.evlera.database.WordsDatabase;

public final class ExplanationQueryFunction implements androidx.arch.core.util.Function {
    public static final ExplanationQueryFunction INSTANCE;

    @Override public final Object apply(final Object o) {
        final String word = (String)o;
        final WordDaoImpl wordDaoImpl = (WordDaoImpl)WordsDatabase.getDao();
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COALESCE(expl, \"\") FROM table_words WHERE word = ?", 1);
        // A null word is bound as SQL NULL, and because word = NULL is never true in SQL, that
        // query matches no row.
        if (word == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, word);
        }
        // The query is run with table_words named as the observed table, and the
        // FirstStringCallable built from the DAO and the bound query.
        return wordDaoImpl.__db.e_4.b(new String[] { "table_words" }, false, new FirstStringCallable(wordDaoImpl, query));
    }

    static {
        INSTANCE = new ExplanationQueryFunction();
    }
}
