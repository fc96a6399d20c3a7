package app.game;

import android.view.View;

import app.data.SocialAccount;
import de.evlera.MainActivity;

/**
 * Drawer click handler that queues, on activity.scheduler, the stamp update that makes the
 * given account the primary one.
 */
public final class DeleteWordClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;
    public final SocialAccount account;

    public DeleteWordClickListener(MainActivity activity, SocialAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a drawerItem) {
        activity.scheduler.execute(new DeleteWordTask(account));
        return false;
    }

}
