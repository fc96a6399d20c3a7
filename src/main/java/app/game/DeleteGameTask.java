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
        // Stores the account through the DAO with the account given at construction.
        WordsDatabase.getDao().insertAccount(this.game);
    }
}
