package de.evlera.slova.viewmodel;

import app.data.AppDao;

/**
 * GameViewModel.chats uses us
 * to map the selected game id to the LiveData of that game's chat messages.
 */
public final class ChatsQuery implements androidx.arch.core.util.Function {

    public final AppDao database;

    public ChatsQuery(final AppDao database) {
        this.database = database;
    }

    @Override
    public final Object apply(Object o) {
        // The id must not be null: unboxing a null Integer throws NullPointerException.
        final int gameId = (Integer) o;
        return database.getChats(gameId);
    }
}
