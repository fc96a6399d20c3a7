/*
 * Inserts the given social account through the words database DAO, on whatever thread runs the
 * task.
 */
package app.game;

import app.data.SocialAccount;
import de.evlera.database.WordsDatabase;

public final class WordSaveTask implements Runnable {
    public final SocialAccount account;

    @Override
    public final void run() {
        WordsDatabase.getDao().insertAccount(this.account);
    }

    public WordSaveTask(SocialAccount account) {
        this.account = account;
    }
}
