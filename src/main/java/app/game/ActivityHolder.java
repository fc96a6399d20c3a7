/*
 * Subclass of e.b.b0 that keeps its MainActivity in a final field.
 */
package app.game;

import de.evlera.MainActivity;

public class ActivityHolder extends e.b.b0 {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
