/*
 * Passes each emitted letter string, null included, to the game view's setWildcard.
 */
package app.game.ui;

public final class WildcardObserver implements androidx.lifecycle.Observer {
    public final GameFragment owner;

    @Override public final void onChanged(final Object o) {
        final String letter = (String)o;
        this.owner.gameView.setWildcard(letter);
    }

    public WildcardObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
