/*
 * Turns tap, drag and fling gestures on the game view into changes to the view's BoardState. A
 * double tap animates the zoom to the maximum scale, or back to the minimum, around the tapped
 * point. A drag moves the board matrix and pulls the edge glows when it goes past the limits. A
 * fling hands the current translation to the board's OverScroller. Each handler reads view.board
 * when it runs, and the limit checks use the minX and minY that updateLimits last set.
 */
package app.game;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import de.evlera.GameView;

public class BoardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GameView view;

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        BoardState board = view.board;

        float focusX = e.getX();
        float focusY = e.getY();
        // BoardZoomListener scales around board.focus on every frame, so focus has to be set
        // before the animator starts.
        board.focus.set(focusX, focusY);

        board.matrix.getValues(board.matrixValues);
        final float scale = board.getScale();

        // zoom animation
        ValueAnimator animator = ValueAnimator.ofFloat(scale, (scale < board.maxScale) ? board.maxScale : board.minScale);
        // Below maxScale the target is maxScale, otherwise minScale. For example, scale 1.5 with
        // maxScale 3 animates from 1.5 to 3 over one second.
        animator.setDuration(1000);

        animator.addUpdateListener(new BoardZoomListener(board));
        animator.start();

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        BoardState board = view.board;
        // A new touch fades out any glow and stops a running fling, so the board halts where it
        // is.
        board.resetEdges();

        board.scroller.forceFinished(true);
        ViewCompat.postInvalidateOnAnimation(board.view);

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        BoardState board = view.board;
        board.resetEdges();

        board.scroller.forceFinished(true);

        board.matrix.getValues(board.matrixValues);
        final float x1 = board.matrixValues[Matrix.MTRANS_X];
        final float y1 = board.matrixValues[Matrix.MTRANS_Y];

        // A negative minX or minY means the scaled board is larger than the view on that axis.
        // Only then is that axis scrollable; otherwise its velocity is set to zero.
        final boolean scrollH = board.minX < 0;
        final boolean scrollV = board.minY < 0;

        // On a scrollable axis the fling runs between minX (or minY) and 0, the same range that
        // clampTranslation enforces, and no overscroll distance is given.
        board.scroller.fling(
                (int) x1, (int) y1,
                (int) (scrollH ? velocityX : 0), (int) (scrollV ? velocityY : 0),
                (int) ((scrollH) ? (board.minX) : (board.minX / 2)), 0,
                scrollV ? (int) board.minY : 0, 0,
                0, 0
        );
        ViewCompat.postInvalidateOnAnimation(board.view);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        BoardState board = view.board;
        board.matrix.getValues(board.matrixValues);
        final float transX = board.matrixValues[Matrix.MTRANS_X];
        final float transY = board.matrixValues[Matrix.MTRANS_Y];

        float newTransX = transX - distanceX;
        float newTransY = transY - distanceY;

        final boolean scrollH = board.minX < 0;
        final boolean scrollV = board.minY < 0;

        // The overshoot past a limit goes to the edge effect as a fraction of the view size. A
        // translation of 50 on a 1000-wide view pulls the left edge by 0.05.
        if (scrollH && newTransX > 0) {
            board.leftEdge.onPull(newTransX / board.view.getWidth());
            board.leftGlow = true;
        } else if (scrollH && newTransX < board.minX) {
            board.rightEdge.onPull((board.minX - newTransX) / board.view.getWidth());
            board.rightGlow = true;
        }
        if (scrollV && newTransY > 0) {
            board.topEdge.onPull(newTransY / board.view.getHeight());
            board.topGlow = true;
        } else if (scrollV && newTransY < board.minY) {
            board.bottomEdge.onPull((board.minY - newTransY) / board.view.getHeight());
            board.bottomGlow = true;
        }
        // The full move is applied first and then clamped back inside the limits, so the glow
        // shows the overshoot while the board itself stays in range.
        board.matrix.postTranslate(-distanceX, -distanceY);

        board.clampTranslation();
        return true;
    }

    public BoardGestureListener(GameView view) {
        this.view = view;
    }
}
