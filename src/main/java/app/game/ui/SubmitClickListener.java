/*
 * Click handler that calls the owning game fragment's sendChatMessage, the same call
 * EditorActionListener makes on the keyboard Done action.
 */
package app.game.ui;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final GameFragment owner;

    @Override public final void onClick(final View view) {
        this.owner.sendChatMessage();
    }

    public SubmitClickListener(final GameFragment owner) {
        this.owner = owner;
    }
}
