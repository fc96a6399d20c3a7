package app.game;

import de.evlera.MainActivity;

/**
 * Keeps the MainActivity it was created with in a final field.
 */
public final class ActivityRef {
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
