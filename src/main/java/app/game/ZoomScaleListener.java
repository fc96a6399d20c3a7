/*
 * Turns pinch gestures into zooming of the view's BoardState. On each step it sets the board focus
 * to the pinch centre and scales the matrix about it. It then recomputes the translation limits
 * for the new scale and clamps the translation to them.
 */
package app.game;

import android.view.ScaleGestureDetector;

import de.evlera.GameView;

public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GameView view;

    /**
     * Scales around the gesture focus, keeping the resulting scale between the board's minimum and maximum.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        BoardState board = view.board;
        float scale = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        board.focus.set(focusX, focusY);
        float currentScale = board.getScale();

        // The step factor is bounded so that the resulting scale stays in range. At scale 2 with
        // maxScale 3, any factor above 1.5 becomes 1.5.
        float min = board.minScale / currentScale;
        float max = board.maxScale / currentScale;

        if (scale < min) {
            scale = min;
        } else if (scale > max) {
            scale = max;
        }

        float newScale = currentScale * scale;

        board.matrix.postScale(scale, scale, focusX, focusY);

        board.updateLimits(newScale);
        board.clampTranslation();

        return true;
    }

    public ZoomScaleListener(GameView view) {
        this.view = view;
    }
}
