/*
 * Seeds the words table from the words.csv asset as a Runnable. It counts the rows already stored
 * and leaves the table alone when there are more than 111000. Otherwise it clears the table and
 * reinserts every line of the asset in batches of 1000. The count, the clear and the inserts all
 * go through WordsDatabase.getDao(), whose WordDaoImpl exposes the database and the prepared clear
 * statement used here.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.evlera.database.WordsDatabase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class DatabaseInitializer implements Runnable {

    public final Context context;
    private static final String TAG = "googleRu";
    private static final String BASE_NAME = "words.csv";

    public DatabaseInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        final int MIN_RECORDS = 111000;

        WordDaoImpl dao = (WordDaoImpl) WordsDatabase.getDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_words", 0);
        dao.__db.assertNotSuspendingTransaction();
        int count;
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        Log.d(TAG, "initDatabase count=" + count + ", MIN_RECORDS=" + MIN_RECORDS);
        // Strictly greater: a table holding exactly 111000 rows is still cleared and reloaded.
        if (count > MIN_RECORDS)
            return;

        // empty the words table before importing it again
        dao = (WordDaoImpl) WordsDatabase.getDao();
        dao.__db.assertNotSuspendingTransaction();
        // The clear is committed before the import starts, and the pooled statement is handed back
        // in finally even if the delete throws.
        SupportSQLiteStatement statement = dao.__preparedStmtOfClearWords.acquire();
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfClearWords.release(statement);
        }

        count = 0;
        try (InputStream stream = context.getResources().getAssets().open(BASE_NAME);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            ArrayList<WordEntry> list = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                list.add(new WordEntry(line));
                // Flushing every 1000 entries bounds memory; for a 2500-line asset this inserts
                // 1000, then 1000, then the remaining 500 below, logging count=2500.
                if (list.size() == 1_000) {
                    WordsDatabase.getDao().insertWords(list);
                    count += list.size();
                    list.clear();
                }
            }

            if (list.size() > 0) {
                WordsDatabase.getDao().insertWords(list);
                count += list.size();
                list.clear();
            }
            Log.d(TAG, "initDatabase count=" + count);
        } catch(Exception ex) {
            Log.e(TAG, "initDatabase", ex);
        }
    }
}
