package app.game;

import android.animation.ValueAnimator;

public final class BoardZoomListener implements ValueAnimator.AnimatorUpdateListener {
    public final BoardState board;

    /**
     * Applies the animated scale around the current focus point and keeps the board within its limits.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        // The matrix already holds the last frame's scale, so only the ratio is applied: animating
        // from 2 to 3 posts a factor of 1.5.
        float factor = scale / board.getScale();
        board.matrix.postScale(factor, factor, board.focus.x, board.focus.y);
        // The limits must match the new scale before clampTranslation reads them.
        board.updateLimits(scale);
        board.clampTranslation();
    }

    public BoardZoomListener(BoardState board) {
        this.board = board;
    }
}
