/*
 * Runnable whose only work is to play the owner's tap sound each time it runs.
 */
package app.game.ui;

public final class DelayedActionRunnable implements Runnable {
    public final GameFragment owner;

    @Override public final void run() {
        this.owner.playSound(this.owner.tapSoundId);
    }

    public DelayedActionRunnable(final GameFragment owner) {
        this.owner = owner;
    }
}
