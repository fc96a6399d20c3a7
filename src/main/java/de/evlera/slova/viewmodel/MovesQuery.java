package de.evlera.slova.viewmodel;

import app.data.AppDao;

/**
 * GameViewModel.moves uses us
 * to map the selected game id to the LiveData of that game's moves.
 */
public final class MovesQuery implements androidx.arch.core.util.Function {

    public final AppDao database;

    public MovesQuery(final AppDao database) {
        this.database = database;
    }

    @Override
    public final Object apply(Object o) {
        // The id must not be null: unboxing a null Integer throws NullPointerException.
        final int gameId = (Integer) o;
        return database.getMoves(gameId);
    }
}
