/*
 * Shows the outcome of the dictionary lookup on the find-word screen, setting the text, color and
 * icon, and choosing which of the two mail buttons is enabled.
 */
package app.game.ui;

import android.text.TextUtils;

import de.slova.R;

public final class ResultObserver implements androidx.lifecycle.Observer {
    public final FindWordFragment owner;

    @Override public final void onChanged(final Object o) {
        final String explanation = (String)o;
        // A non-null value means the word was found: green text, the thumbs-up icon, and only the
        // remove button enabled.
        if (explanation != null) {
            owner.resultText.setChecked(true);
            owner.resultText.setTextColor(owner.greenColor);
            owner.resultText.setCheckMarkDrawable(owner.thumbsUpIcon);
            owner.addButton.setEnabled(false);
            owner.removeButton.setEnabled(true);
            // An empty explanation, which COALESCE yields for a word stored without one, falls
            // back to the generic found message.
            if (TextUtils.isEmpty(explanation)) {
                owner.resultText.setText(R.string.word_found_in_dictionary);
            }
            else {
                owner.resultText.setText(explanation);
            }
        }
        else {
            // Null means no match: red text, the thumbs-down icon, and only the add button
            // enabled, so the user can ask for the word to be added.
            owner.resultText.setChecked(true);
            owner.resultText.setText(R.string.word_missing_in_dictionary);
            owner.resultText.setTextColor(owner.redColor);
            owner.resultText.setCheckMarkDrawable(owner.thumbsDownIcon);
            owner.addButton.setEnabled(true);
            owner.removeButton.setEnabled(false);
        }
    }

    public ResultObserver(final FindWordFragment owner) {
        this.owner = owner;
    }
}
