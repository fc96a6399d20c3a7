/*
 * Paints a 15 by 15 word-game board in one view: premium markers on empty squares, a centre star,
 * axis labels in a margin on every side, grid lines, placed tiles with scores and an outline
 * around each group, and finally the pending tiles of the current move. The board data comes in
 * through setLetters and setBid, and each of them calls invalidate so the view redraws.
 * onSizeChanged derives cellSize and fits every text size, so it has to run before onDraw can
 * produce anything sensible. letters must be set before the first draw, because onDraw indexes it
 * without a null check.
 */
package de.evlera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import de.slova.R;

import app.game.BoardDrawable;
import app.game.GameUtils;
import de.evlera.slova.game.PlacedTile;

import java.util.List;

public class BoardView extends View {
    /**
     * Every paint uses antialiasing and bitmap filtering. The constructor sets the typeface and
     * colour of each text paint, and onSizeChanged sets its size.
     */
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint tileTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint tileScorePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint tileBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint tripleWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint doubleWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint tripleLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint doubleLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Short localized labels for premium squares, read from string resources once in the
     * constructor.
     */
    public final String TW;
    public final String DW;
    public final String TL;
    public final String DL;

    /**
     * 1-based number of the premium layout; onDraw reads GameUtils.boards[bid - 1], and setBid
     * keeps the value within 1..boards.length.
     */
    public int bid = 1;

    /**
     * Both grids are indexed [row][col] and must be at least 15 by 15; a null letter marks an
     * empty square. setLetters replaces them together.
     */
    public String[][] letters;
    public int[][] letterScores;
    /**
     * May be null, in which case no pending tiles are drawn.
     */
    public List<PlacedTile> pendingTiles;
    /**
     * One-seventeenth of the view width; it stays 0 until onSizeChanged has run.
     */
    public float cellSize;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.TW = context.getString(R.string.board_tw);
        this.DW = context.getString(R.string.board_dw);
        this.TL = context.getString(R.string.board_tl);
        this.DL = context.getString(R.string.board_dl);

        Typeface tf = ResourcesCompat.getFont(context, R.font.ptsans_caption);
        // Only the axis labels follow night mode. Letters and scores use GameUtils.textColor,
        // while tile text and tile scores are always white.
        int textColor = GameUtils.isNightMode(context) ? Color.WHITE : Color.BLACK;

        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setStrokeWidth(1);
        labelPaint.setTypeface(tf);
        labelPaint.setColor(textColor);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.MAGENTA);

        letterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        letterPaint.setStrokeWidth(1);
        letterPaint.setTypeface(tf);
        letterPaint.setColor(GameUtils.textColor);

        tileTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tileTextPaint.setStrokeWidth(1);
        tileTextPaint.setTypeface(tf);
        tileTextPaint.setColor(Color.WHITE);

        scorePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        scorePaint.setStrokeWidth(1);
        scorePaint.setTypeface(tf);
        scorePaint.setColor(GameUtils.textColor);

        tileScorePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tileScorePaint.setStrokeWidth(1);
        tileScorePaint.setTypeface(tf);
        tileScorePaint.setColor(Color.WHITE);

        tripleWordPaint.setStyle(Paint.Style.FILL);
        tripleWordPaint.setColor(Color.RED);

        doubleWordPaint.setStyle(Paint.Style.FILL);
        // These two colours are given as explicit ARGB values with full alpha.
        doubleWordPaint.setColor(0xFFED97FD);

        tripleLetterPaint.setStyle(Paint.Style.FILL);
        tripleLetterPaint.setColor(Color.BLUE);

        doubleLetterPaint.setStyle(Paint.Style.FILL);
        doubleLetterPaint.setColor(0xFF67CBF9);

        // This paint gets its colour or gradient shader only in onSizeChanged, because the
        // gradient there depends on sizes.
        tileBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Cells for premium words and letters
        for (int row = 0; row < 15; row++) {
            for (int col = 0; col < 15; col++) {
                // Occupied squares get no premium marker, since the later tile pass covers them.
                if (letters[row][col] != null) {
                    continue;
                }

                // Codes 2 to 5 pick the premium kind, and any other value matches no case and
                // leaves the square blank. drawCell receives 1-based positions because index 0 is
                // the label margin.
                int type = GameUtils.boards[bid - 1][row][col];
                switch (type) {
                    case 2: // double letter
                        GameUtils.drawCell(canvas, cellSize, doubleLetterPaint, letterPaint, DL, row + 1, col + 1);
                        break;

                    case 4: // double word
                        GameUtils.drawCell(canvas, cellSize, doubleWordPaint, letterPaint, DW, row + 1, col + 1);
                        break;

                    // Triple squares use the white tile paint over red or blue fills, while double
                    // squares use letterPaint over the lighter fills.
                    case 3: // triple letter
                        GameUtils.drawCell(canvas, cellSize, tripleLetterPaint, tileTextPaint, TL, row + 1, col + 1);
                        break;

                    case 5: // triple word
                        GameUtils.drawCell(canvas, cellSize, tripleWordPaint, tileTextPaint, TW, row + 1, col + 1);
                        break;
                }
            }
        }

        // Center cell
        if (letters[7][7] == null) {
            // A null fill draws only the star; position 8,8 is square [7][7] shifted by the
            // margin.
            GameUtils.drawCell(canvas, cellSize, null, letterPaint, "*", 8, 8);
        }

        // Rows and columns labels
        for (int i = 0; i < 15; i++) {
            // Positions 0 and 16 are the outer margins on opposite sides. axisLabels is read from
            // index 1, so it needs at least 16 entries.
            GameUtils.drawLabel(canvas, labelPaint, cellSize, GameUtils.axisLabels[i + 1], i + 1, 0);
            GameUtils.drawLabel(canvas, labelPaint, cellSize, GameUtils.axisLabels[i + 1], i + 1, 16);
            GameUtils.drawLabel(canvas, labelPaint, cellSize, String.valueOf(i + 1), 0, i + 1);
            GameUtils.drawLabel(canvas, labelPaint, cellSize, String.valueOf(i + 1), 16, i + 1);
        }

        // Grid lines for board cells
        for (int i = 1; i <= 16; i++) {
            canvas.drawLine(cellSize, cellSize * i, cellSize * 16,
                    cellSize * i, labelPaint);
            canvas.drawLine(cellSize * i, cellSize, cellSize * i,
                    cellSize * 16, labelPaint);
        }

        // Placed tiles and borders around placed words
        for (int row = 0; row < 15; row++) {
            for (int col = 0; col < 15; col++) {
                if (letters[row][col] == null) {
                    continue;
                }

                String letter = letters[row][col];
                int value = letterScores[row][col];
                // Records whether the square at col + 1 also holds a tile; it is used below to
                // place two-digit scores.
                boolean hasNextTile = ((col < 14) && (letters[row][col + 1] != null));

                // The horizontal coordinate comes from row and the vertical one from col, each
                // shifted one cell for the margin. The border and pending passes use the same
                // mapping.
                float x1 = (row + 1) * cellSize;
                float y1 = (col + 1) * cellSize;
                float x2 = (row + 2) * cellSize;
                float y2 = (col + 2) * cellSize;
                canvas.drawRect(x1, y1, x2, y2, tileBackgroundPaint);

                float x3 = x1 + cellSize * 0.1f;
                float y3 = y1 + cellSize * 0.1f;
                // ascent() is negative, so subtracting it lowers the baseline so that the glyph
                // top sits about 0.1 cell inside the square.
                y3 -= letterPaint.ascent();
                canvas.drawText(letter, x3, y3, letterPaint);

                if (value > 0) {
                    String stringScore = String.valueOf(value);
                    float x4 = x1 + cellSize * 0.9f;
                    // The score is right-aligned at 0.9 cell. A score of 10 or more beside another
                    // tile drops to the bottom edge: with cellSize 40 the baseline is y1 + 40
                    // instead of y1 + 36.
                    float y4 = y1 + cellSize * (((value >= 10) && hasNextTile) ? 1f : 0.9f);
                    x4 -= scorePaint.measureText(stringScore);
                    canvas.drawText(stringScore, x4, y4, scorePaint);
                }

                // Each side gets a border only where the neighbouring square is empty or off the
                // board, so adjacent tiles share one outline. Checking the edge first avoids
                // indexing past 0 or 14.
                if ((col == 0) || (letters[row][col - 1] == null)) {
                    canvas.drawLine(cellSize * (row + 1), cellSize * (col + 1),
                            cellSize * (row + 2), cellSize * (col + 1), borderPaint);
                }

                if ((col == 14) || (letters[row][col + 1] == null)) {
                    canvas.drawLine(cellSize * (row + 1), cellSize * (col + 2),
                            cellSize * (row + 2), cellSize * (col + 2), borderPaint);
                }

                if ((row == 0) || (letters[row - 1][col] == null)) {
                    canvas.drawLine(cellSize * (row + 1), cellSize * (col + 1),
                            cellSize * (row + 1), cellSize * (col + 2), borderPaint);
                }

                // This is the bottom-row bound for the row + 1 lookup, paired with the row == 0
                // check above.
                if ((row == 14) || (letters[row + 1][col] == null)) {
                    canvas.drawLine(cellSize * (row + 2), cellSize * (col + 1),
                            cellSize * (row + 2), cellSize * (col + 2), borderPaint);
                }
            }
        }

        // Pending tiles of the current move
        if (pendingTiles != null) {
            // Pending tiles are drawn after the placed ones, in white text and without outlines.
            // tile.row and tile.col must be within 0..14 because they index letters.
            for (PlacedTile tile : pendingTiles) {
                String letter = tile.letter;
                int value = tile.value;
                // Only committed letters count as a neighbour here; other pending tiles do not
                // affect score placement.
                boolean hasNextTile = ((tile.col < 14) &&
                        (letters[tile.row][tile.col + 1] != null));

                float x1 = (tile.row + 1) * cellSize;
                float y1 = (tile.col + 1) * cellSize;
                float x2 = (tile.row + 2) * cellSize;
                float y2 = (tile.col + 2) * cellSize;
                canvas.drawRect(x1, y1, x2, y2, tileBackgroundPaint);

                float x3 = x1 + cellSize * 0.1f;
                float y3 = y1 + cellSize * 0.1f;
                y3 -= tileTextPaint.ascent();
                canvas.drawText(letter, x3, y3, tileTextPaint);

                if (value > 0) {
                    String stringScore = String.valueOf(value);
                    float x4 = x1 + cellSize * 0.9f;
                    // This is the same rule as for placed tiles, written as its negation.
                    float y4 = y1 + cellSize * ((value < 10 || !hasNextTile) ? 0.9f : 1f);
                    x4 -= tileScorePaint.measureText(stringScore);
                    canvas.drawText(stringScore, x4, y4, tileScorePaint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("googleRu", "onMeasure: widthMeasureSpec = " +
                MeasureSpec.toString(widthMeasureSpec) + "" +
                ", heightMeasureSpec = " + MeasureSpec.toString(heightMeasureSpec));

        // getDefaultSize takes the spec size for EXACTLY or AT_MOST and falls back to the
        // suggested minimum when the spec is UNSPECIFIED.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        Log.d("googleRu", "onMeasure: w = " + w + ", h = " + h);

        int screenWidth = GameUtils.getScreenWidth();
        int screenHeight = GameUtils.getScreenHeight();
        Log.d("googleRu", "onMeasure: screenWidth = " + screenWidth + ", screenHeight = " + screenHeight);

        // Takes the smallest of the width and each positive limit, skipping zero values. For
        // example, w 1080, h 1500 and a 1080x1920 screen give 1080.
        int size = w;
        if (h > 0) {
            size = Math.min(size, h);
        }
        if (screenWidth > 0) {
            size = Math.min(size, screenWidth);
        }
        if (screenHeight > 0) {
            size = Math.min(size, screenHeight);
        }
        // Both dimensions get the same value, so the board is always square.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d("googleRu", "onSizeChanged: w = " + w + ", h = " + h);
        // 15 cells plus a label column on each side
        cellSize = w / 17.0f;

        // Each paint is fitted to a sample string within a share of a cell: 0.8 for labels, 0.6
        // for letters and 0.4 for scores. With w 1080, cellSize is about 63.5, so letters get
        // about 38 pixels.
        GameUtils.fitText(labelPaint, "3W",
                cellSize * 0.8f);
        GameUtils.fitText(letterPaint, "W",
                cellSize * 0.6f);
        GameUtils.fitText(scorePaint, "10",
                cellSize * 0.4f);
        GameUtils.fitText(tileTextPaint, "W",
                cellSize * 0.6f);
        GameUtils.fitText(tileScorePaint, "10",
                cellSize * 0.4f);

        // Flat tiles take a plain colour. Otherwise a diagonal gradient runs from a quarter to
        // three quarters of BoardDrawable.boardSize, and CLAMP holds the end colours beyond those
        // points.
        if (GameUtils.flatTiles) {
            tileBackgroundPaint.setColor(GameUtils.tileColor);
        } else {
            int start = (int) (BoardDrawable.boardSize / 4);
            int end = (int) (BoardDrawable.boardSize * 3 / 4);
            Shader shader = new LinearGradient(start, start, end, end,
                    new int[] { GameUtils.tileGradientColor, GameUtils.tileColor},
                    null, Shader.TileMode.CLAMP);
            tileBackgroundPaint.setShader(shader);
        }
    }

    /**
     * The arrays are stored as they are, so later changes by the caller show up on the next
     * redraw.
     */
    public void setLetters(String[][] letters, int[][] values) {
        this.letters = letters;
        this.letterScores = values;
        invalidate();
    }

    public void setBid(int bid) {
        // Values equal to the current one or outside 1..boards.length are ignored, which avoids a
        // needless redraw.
        if ((bid != this.bid) && (bid > 0) && (bid <= GameUtils.boards.length)) {
            this.bid = bid;
            invalidate();
        }
    }
}
