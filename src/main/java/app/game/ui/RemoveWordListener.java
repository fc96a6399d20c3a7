/*
 * Click handler for the remove button. It takes the trimmed, upper-cased input word, passes it
 * with the remove-word string resource to owner.B, and mails the result as the feedback subject.
 */
package app.game.ui;

import android.view.View;

import de.slova.R;

public final class RemoveWordListener implements View.OnClickListener {
    public final FindWordFragment owner;

    @Override public final void onClick(final View view) {
        final String inputWord = this.owner.getInputWord();
        final Object[] array = {inputWord};
        owner.sendFeedbackMail(owner.B(R.string.remove_word_string, array));
    }

    public RemoveWordListener(final FindWordFragment owner) {
        this.owner = owner;
    }
}
