package app.game;

import android.view.View;

import de.evlera.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int gid;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int gid) {
        this.activity = activity;
        this.gid = gid;
    }

    @Override
    public final void onClick(View view) {
        // Uses the gid fixed at construction, not anything taken from the clicked view.
        this.activity.setDisplayedGid(this.gid);
    }
}
