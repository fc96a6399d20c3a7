package app.game.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final GameFragment owner;

    @Override public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        final boolean done = false | (6 == actionId);
        if (done) {
            owner.sendChatMessage();
        }
        // Returns true only for Done, which consumes that action; other editor actions keep their
        // default handling.
        return done;
    }

    public EditorActionListener(final GameFragment owner) {
        this.owner = owner;
    }
}
