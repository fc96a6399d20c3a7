/*
 * Passes each changed value, cast to a List, to the activity's showGameList. A non-List value
 * throws ClassCastException.
 */
package app.game;

import de.evlera.MainActivity;

import java.util.List;

public final class WordListObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object it) {
        List list = (List) it;
        activity.showGameList(list);
    }

    public WordListObserver(MainActivity activity) {
        this.activity = activity;
    }
}
