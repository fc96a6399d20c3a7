/*
 * Shows each emitted CharSequence in the game fragment's hint text view; a null value is passed
 * straight to setText.
 */
package app.game.ui;

public final class MessageObserver implements androidx.lifecycle.Observer {
    public final GameFragment owner;

    @Override public final void onChanged(final Object o) {
        final CharSequence charSequence = (CharSequence)o;
        this.owner.hintText.setText(charSequence);
    }

    public MessageObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
