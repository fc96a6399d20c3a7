package app.game.ui;

public final class WildcardObserver implements d.p.r {
    public final GameFragment owner;

    @Override public final void a(final Object o) {
        final String s = (String)o;
        // Passes the value unchanged, including null, to the game view.
        this.owner.gameView.setWildcard(s);
    }

    public WildcardObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
