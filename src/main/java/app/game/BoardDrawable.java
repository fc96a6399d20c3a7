/*
 * Draws one GameUtils.boards layout as a 15 by 15 board: coloured bonus cells with labels, a star
 * on the centre cell, labels on all four borders, then the grid lines. Paints, labels and sizes
 * are static and shared by every instance, so they must be set before drawing; each instance only
 * picks its layout through boardIndex.
 */
package app.game;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BoardDrawable extends Drawable {
    public static final Drawable[] tileBitmaps = new Drawable[4];
    public static final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static String doubleLetterLabel;
    public static String doubleWordLabel;
    /**
     * The constructor reads this, so set it before creating an instance; left at 0 the bounds
     * become (0, 0, -1, -1).
     */
    public static float boardSize;
    public static float cellSize;
    public static final Paint doubleLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint doubleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint doubleWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint tripleLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static String tripleLetterLabel;
    public static final Paint tripleWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static String tripleWordLabel;
    /**
     * 1-based, so 0 makes draw throw ArrayIndexOutOfBoundsException.
     */
    public int boardIndex;

    public BoardDrawable(int id) {
        boardIndex = id;
        setBounds(0, 0, (int) boardSize - 1, (int) boardSize - 1);
    }

    @Override
    public void draw(Canvas canvas) {
        int i, j, absoluteRow, absoluteColumn;
        // Cells are numbered 1..15 because indices 0 and 16 are used for the border labels below.
        // boardIndex is 1-based and boards is 0-based.
        for (i = 1; i <= 15; ++i) {
            absoluteRow = i - 1;
            for (j = 1; j <= 15; ++j) {
                absoluteColumn = j - 1;
                // 1 marks a plain cell without a bonus
                switch (GameUtils.boards[boardIndex - 1][absoluteRow][absoluteColumn]) {
                    case 1:
                        break;
                    // Double bonuses share doubleTextPaint and triple ones share letterPaint for
                    // their labels; values outside 1 to 5 leave the cell blank.
                    case 4:
                        GameUtils.drawCell(canvas, cellSize, doubleWordPaint, doubleTextPaint, doubleWordLabel, i, j);
                        break;
                    case 5:
                        GameUtils.drawCell(canvas, cellSize, tripleWordPaint, letterPaint, tripleWordLabel, i, j);
                        break;
                    case 2:
                        GameUtils.drawCell(canvas, cellSize, doubleLetterPaint, doubleTextPaint, doubleLetterLabel, i, j);
                        break;
                    case 3:
                        GameUtils.drawCell(canvas, cellSize, tripleLetterPaint, letterPaint, tripleLetterLabel, i, j);
                        break;
                }
            }
        }
        // Drawn after the bonus loop, so the star covers whatever bonus the centre cell (8, 8)
        // got.
        GameUtils.drawCell(canvas, cellSize, null, gridPaint, "*", 8, 8);
        // axisLabels[i] goes at (i, 0) and (i, 16), and the number i at (0, i) and (16, i).
        for (i = 1; i <= 15; ++i) {
            GameUtils.drawLabel(canvas, gridPaint, cellSize, GameUtils.axisLabels[i], i, 0);
            GameUtils.drawLabel(canvas, gridPaint, cellSize, GameUtils.axisLabels[i], i, 16);
            GameUtils.drawLabel(canvas, gridPaint, cellSize, String.valueOf(i), 0, i);
            GameUtils.drawLabel(canvas, gridPaint, cellSize, String.valueOf(i), 16, i);
        }
        // Sixteen lines each way, from cellSize to 16 * cellSize, enclose the 15 cells; with
        // cellSize 40 they fall at 40, 80, ..., 640.
        for (i = 1; i <= 16; ++i) {
            canvas.drawLine(cellSize, i * cellSize, 16.0f * cellSize, i * cellSize, gridPaint);
            canvas.drawLine(i * cellSize, cellSize, i * cellSize, 16.0f * cellSize, gridPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
