package app.game;

import app.data.SocialAccount;
import app.data.WordDaoImpl;
import de.evlera.database.WordsDatabase;

/**
 * Sets the stamp of the account row with account.socialId to now, which makes it the primary account.
 */
public final class DeleteWordTask implements Runnable {
    public final SocialAccount account;

    public DeleteWordTask(SocialAccount account) {
        this.account = account;
    }

    @Override
    public final void run() {
        // The cast requires getDao to return a WordDaoImpl; any other implementation throws
        // ClassCastException.
        WordDaoImpl daoImpl = (WordDaoImpl) WordsDatabase.getDao();
        // Runs the shared statement for this id in a transaction, then releases the statement.
        daoImpl.__db.assertNotSuspendingTransaction();
        d.w.a.f.f_2 statement = daoImpl.__preparedStmtOfUpdateStamp.acquire();
        statement.b.bindLong(1, account.socialId);
        daoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the statement did not throw. The finally block runs either way.
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            daoImpl.__db.endTransaction();
            d.u.l sharedStatement = daoImpl.__preparedStmtOfUpdateStamp;
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
    }
}
