package app.game;

import app.data.SocialAccount;

import de.evlera.database.WordsDatabase;

public final class DeleteGameTask implements Runnable {
    public final SocialAccount game;

    public DeleteGameTask(SocialAccount ref) {
        this.game = ref;
    }

    @Override
    public final void run() {
        // Calls c on the WordsDatabase instance with the account given at construction.
        WordsDatabase.k().c(this.game);
    }
}
