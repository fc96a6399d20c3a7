package app.game.ui;

public final class SoundSettingObserver implements androidx.lifecycle.Observer {
    public final GameFragment owner;

    @Override public final void onChanged(final Object o) {
        final Boolean flag = (Boolean)o;
        // Null is treated as off. The shuffle action's flag is updated and then handed back to
        // the right drawer.
        final int enabled = (flag != null && flag) ? 1 : 0;
        final e.e.c.d_2 rightDrawer = owner.rightDrawer;
        final e.e.c.n.b shuffleLettersAction = owner.shuffleLettersAction;
        shuffleLettersAction.c = (enabled != 0);
        rightDrawer.h(shuffleLettersAction);
    }

    public SoundSettingObserver(final GameFragment owner) {
        this.owner = owner;
    }
}
