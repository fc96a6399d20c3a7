package app.game;

import app.data.AppDao;
import app.data.SocialAccount;
import app.data.WordDaoImpl;
import de.evlera.database.WordsDatabase;

/**
 * Deletes the account row with word.id using the DAO's shared delete statement.
 */
public final class DeleteWordTask implements Runnable {
    public final SocialAccount word;

    public DeleteWordTask(SocialAccount word) {
        this.word = word;
    }

    @Override
    public final void run() {
        AppDao dao = WordsDatabase.getAppDao();
        int id = word.id;
        // The cast requires getAppDao to return a WordDaoImpl; any other implementation throws
        // ClassCastException.
        WordDaoImpl daoImpl = (WordDaoImpl) dao;
        // Runs the shared statement for this id in a transaction, then releases the statement.
        daoImpl.database.b();
        d.w.a.f.f_2 statement = daoImpl.deleteStatement.a();
        statement.b.bindLong(1, id);
        daoImpl.database.c();
        try {
            statement.n();
            // Reached only if the statement did not throw. The finally block runs either way.
            daoImpl.database.j();
        } finally {
            daoImpl.database.f();
            d.u.l sharedStatement = daoImpl.deleteStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
    }
}
