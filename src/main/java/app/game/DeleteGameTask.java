package app.game;

import app.data.SocialAccount;

import de.evlera.database.WordsDatabase;

public final class DeleteGameTask implements Runnable {
    public final SocialAccount account;

    public DeleteGameTask(SocialAccount account) {
        this.account = account;
    }

    @Override
    public final void run() {
        // Stores the account through the DAO with the account given at construction.
        WordsDatabase.getDao().insertAccount(this.account);
    }
}
