package app.game;

import android.view.View;

import de.evlera.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int position;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int p) {
        this.activity = mainActivity;
        this.position = p;
    }

    @Override
    public final void onClick(View view) {
        // Uses the position fixed at construction, not anything taken from the clicked view.
        this.activity.setDisplayedGid(this.position);
    }
}
