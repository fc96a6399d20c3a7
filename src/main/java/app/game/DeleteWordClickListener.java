package app.game;

import android.view.View;

import app.data.SocialAccount;
import de.evlera.MainActivity;

/**
 * Drawer click handler that queues deletion of the given account's row as a task on
 * activity.scheduler instead of deleting inline.
 */
public final class DeleteWordClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;
    public final SocialAccount word;

    public DeleteWordClickListener(MainActivity activity, SocialAccount word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public final boolean a(View view, int arg2, e.e.c.n.o.a drawerItem) {
        activity.scheduler.execute(new DeleteWordTask(word));
        return false;
    }

}
