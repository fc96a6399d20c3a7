package de.evlera.database;

import android.content.Context;

import app.data.AppDao;
import app.data.DatabaseInitializer;

import d.u.g_2;

/**
 * The app's one SQLite database: dictionary, accounts, profile, games, moves, chats and ratings.
 */
public abstract class WordsDatabase extends g_2 {

    public static final String DATABASE_NAME = "slova.db";

    public static volatile WordsDatabase instance;

    public abstract AppDao getWordDao();

    /**
     * Opens the database on first use and fills the dictionary off the main thread.
     */
    public static synchronized WordsDatabase getInstance(Context context) {
        if (instance == null) {
            final Context appContext = context.getApplicationContext();
            final WordsDatabase database = new WordsDatabase_Impl();
            database.init(new d.u.a(appContext, DATABASE_NAME, d.w.a.c_2::new));
            instance = database;
            database.getQueryExecutor().execute(new DatabaseInitializer(appContext));
        }
        return instance;
    }

    public static AppDao getDao() {
        return instance.getWordDao();
    }
}
