package de.evlera.slova.viewmodel;

import de.evlera.database.WordsDatabase;

import app.data.AppDao;

/**
 * LongestWordsViewModel uses INSTANCE
 * to map a player id to the LiveData of that player's longest words
 */
public final class LongestWordsMapper implements androidx.arch.core.util.Function {

    public static final LongestWordsMapper INSTANCE = new LongestWordsMapper();

    @Override
    public final Object apply(Object o) {
        // The input must be an Integer; any other type throws ClassCastException.
        final Integer playerId = (Integer) o;
        // The DAO is looked up again on every call.
        AppDao database = WordsDatabase.getDao();
        return database.getLongestWords(playerId);
    }
}
