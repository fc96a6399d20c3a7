package app.game.ui;

public final class WildcardObserver implements androidx.lifecycle.Observer {
    public final GameFragment owner;

    @Override public final void onChanged(final Object o) {
        final String s = (String)o;
        // Passes the value unchanged, including null, to the game view.
        this.owner.gameView.setWildcard(s);
    }

    public WildcardObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
