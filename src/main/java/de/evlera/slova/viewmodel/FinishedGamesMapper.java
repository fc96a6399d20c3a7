package de.evlera.slova.viewmodel;

import de.evlera.database.WordsDatabase;

import app.data.AppDao;

/**
 * FinishedGamesViewModel uses INSTANCE
 * to map a player id to the LiveData of that player's finished games
 */
public final class FinishedGamesMapper implements androidx.arch.core.util.Function {

    public static final FinishedGamesMapper INSTANCE = new FinishedGamesMapper();

    @Override
    public final Object apply(Object o) {
        // The input must be an Integer; any other type throws ClassCastException.
        final Integer playerId = (Integer) o;
        // The DAO is looked up again on every call.
        AppDao database = WordsDatabase.getDao();
        return database.getFinishedGames(playerId);
    }
}
