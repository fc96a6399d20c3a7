/*
 * Holds the drawing state of the board view. That is a 15 by 15 grid of tiles, the matrix used for
 * pan and zoom, the translation limits, four EdgeEffects for overscroll glow and two score
 * bubbles. loadBoard rebuilds the grid from letter and point grids, and placeTile snaps each tile
 * to a free cell. draw paints the background, tiles and bubbles through the matrix, then the glows
 * in view coordinates. The gesture and zoom listeners change matrix and focus, call updateLimits
 * for the new scale and then clampTranslation, which reads minX and minY.
 */
package app.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import de.evlera.slova.game.PlacedTile;

import java.util.ArrayList;
import java.util.List;

/**
 * The board is made of 15*15 cells; its state holds the placed tiles, the zoom matrix and the edge effects.
 */
public class BoardState {
    private static final int BOARD_SIZE = 15;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final PointF focus = new PointF();

    /**
     * minX and minY are the lowest allowed translations: the view size less the scaled board size.
     * A negative value means the board overflows the view on that axis.
     */
    public float minX;
    public float maxScale;
    public float minScale;
    public float minY;

    /**
     * Indexed as [col][row].
     */
    public final Tile[][] tiles = new Tile[BOARD_SIZE][BOARD_SIZE];
    public final List<Tile> placedTiles = new ArrayList<Tile>();
    /**
     * draw paints placedTiles and then newTiles. hasTile treats any tile that is also in newTiles
     * as absent.
     */
    public final List<Tile> newTiles = new ArrayList<Tile>();

    public final Bubble blueLabel;

    public final Bubble redLabel;

    public EdgeEffect leftEdge;
    public EdgeEffect topEdge;
    public EdgeEffect rightEdge;
    public EdgeEffect bottomEdge;

    public boolean leftGlow;
    public boolean topGlow;
    public boolean rightGlow;
    public boolean bottomGlow;

    /**
     * Height kept clear at the bottom of the view. It is subtracted in updateLimits and when
     * sizing the bottom, left and right glows.
     */
    public float bottomInset;

    public final View view;
    public final OverScroller scroller;
    public Drawable background;

    public int backgroundIndex;

    public BoardState(View view) {
        this.view = view;
        scroller = new OverScroller(view.getContext());

        paint.setStyle(Paint.Style.FILL);
        // Tiles are either filled with one flat color or with a gradient running from a quarter to
        // three quarters of the board size. The gradient is clamped to its end colors beyond those
        // points.
        if (GameUtils.flatTiles) {
            paint.setColor(GameUtils.tileColor);
        } else {
            Point p1 = new Point((int) (BoardDrawable.boardSize / 4f), (int) (BoardDrawable.boardSize / 4f));
            Point p2 = new Point((int) (BoardDrawable.boardSize * 3f / 4f), (int) (BoardDrawable.boardSize * 3f / 4f));
            paint.setShader(new LinearGradient(p1.x, p1.y, p2.x, p2.y, new int[]{GameUtils.tileGradientColor, GameUtils.tileColor}, null, Shader.TileMode.CLAMP));
        }

        blueLabel = new Bubble(view.getContext(), Color.BLUE);
        redLabel = new Bubble(view.getContext(), Color.RED);
        // emptyBackground is declared below, but field initializers run before the constructor
        // body, so it is already set here.
        background = emptyBackground;
        backgroundIndex = 0;

        leftEdge = new EdgeEffect(view.getContext());
        topEdge = new EdgeEffect(view.getContext());
        rightEdge = new EdgeEffect(view.getContext());
        bottomEdge = new EdgeEffect(view.getContext());
    }

    public final ColorDrawable emptyBackground = new ColorDrawable(Color.WHITE);

    /**
     * Puts the tile into the cell under its center, or the next free cell after it.
     */
    public final void placeTile(Tile tile) {
        // The grid starts one cell in from the drawable's edge, hence the minus one. A center at
        // 3.5 cells gives column 2, and the result is clamped to 0..14.
        int c = (int) (tile.centerX() / BoardDrawable.cellSize) - 1;
        if (c < 0) c = 0; else if (c > BOARD_SIZE - 1) c = BOARD_SIZE - 1;

        int r = (int) (tile.centerY() / BoardDrawable.cellSize) - 1;
        if (r < 0) r = 0; else if (r > BOARD_SIZE - 1) r = BOARD_SIZE - 1;

        // look for a free cell, wrapping to the next row and back to the top
        while (tiles[c][r] != null) {
            // The scan moves right, wraps to column 0 on the next row, and wraps from row 14 back
            // to row 0. It needs at least one free cell to finish.
            c++;
            c %= BOARD_SIZE;
            if (c == 0) {
                r++;
                r %= BOARD_SIZE;
            }
        }

        tiles[c][r] = tile;
        tile.label.col = c;
        tile.label.row = r;

        // The position is c+1 of 17 equal parts of boardSize: the 15 cells plus one part of margin
        // on each side.
        float left = ((float) c + 1) * BoardDrawable.boardSize / (BOARD_SIZE + 2);
        float top = ((float) r + 1) * BoardDrawable.boardSize / (BOARD_SIZE + 2);
        tile.moveTo(left, top);
    }

    public void draw(Canvas canvas, boolean originalSize) {
        if (originalSize) {
            // In original-size mode the plain white drawable is painted first, untransformed,
            // under the board.
            emptyBackground.draw(canvas);

        }

        // Board content is drawn in board coordinates through matrix. The glows are drawn after
        // restore, so they stay fixed to the view edges.
        canvas.save();
        canvas.concat(matrix);

        background.draw(canvas);
        for (Tile tile : placedTiles) {
            tile.drawTile(canvas, paint);
        }
        // New tiles are drawn after placed ones, so they appear on top.
        for (Tile tile : newTiles) {
            tile.drawTile(canvas, paint);
        }

        {
            redLabel.draw(canvas);
            blueLabel.draw(canvas);
        }

        canvas.restore();

        boolean invalidate = false;

        // Visible height above the inset, used to place and size the bottom and side glows.
        float h = view.getHeight() - bottomInset;
        if (!topEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(0, 0);
            topEdge.setSize(view.getWidth(), view.getHeight());
            if (topEdge.draw(canvas)) {
                invalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }
        // Each EdgeEffect draws along the top of its canvas, so the canvas is translated and
        // rotated to bring that top onto the matching view edge.
        if (!bottomEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(-view.getWidth(), h);
            canvas.rotate(180, view.getWidth(), 0);
            bottomEdge.setSize(view.getWidth(), (int) h);
            if (bottomEdge.draw(canvas)) {
                invalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }
        if (!leftEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(0, h);
            canvas.rotate(-90, 0, 0);
            leftEdge.setSize((int) h, view.getWidth());
            if (leftEdge.draw(canvas)) {
                invalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }
        if (!rightEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(view.getWidth(), 0);
            canvas.rotate(90, 0, 0);
            rightEdge.setSize((int) h, view.getWidth());
            if (rightEdge.draw(canvas)) {
                invalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }
        // While any glow is still animating, another frame is requested so it keeps fading.
        if (invalidate) {
            ViewCompat.postInvalidateOnAnimation(view);
        }
    }

    /**
     * Moves the matrix back inside [minX,0] by [minY,0]. If the board fits across the view (minX
     * >= 0) it is centred at minX/2; if it fits vertically it is pinned to the top at 0. Example:
     * minX -200 and transX -250 give a shift of +50. focus moves by the same shift, so a running
     * zoom stays anchored to the same board point.
     */
    public final void clampTranslation() {
        matrix.getValues(matrixValues);
        final float transX = matrixValues[Matrix.MTRANS_X];
        final float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = Float.NaN;
        if (minX >= 0) {
            fixTransX = minX / 2;
        } else if (transX < minX) {
            fixTransX = minX;
        } else if (transX > 0) {
            fixTransX = 0;
        }

        float fixTransY = Float.NaN;
        if (minY >= 0) {
            fixTransY = 0;
        } else if (transY < minY) {
            fixTransY = minY;
        } else if (transY > 0) {
            fixTransY = 0;
        }

        // NaN means the translation is already within limits
        float x2 = Float.isNaN(fixTransX) ? 0 : fixTransX - transX;
        float y2 = Float.isNaN(fixTransY) ? 0 : fixTransY - transY;

        focus.offset(x2, y2);
        matrix.postTranslate(x2, y2);

        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * Only the X scale is read, which matches the equal factors that every postScale call here
     * uses.
     */
    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public final boolean hasTile(int col, int row) {
        if (col < 0 || col > BOARD_SIZE - 1) return false;
        if (row < 0 || row > BOARD_SIZE - 1) return false;

        // Out-of-range cells and tiles in newTiles both count as empty.
        Tile tile = tiles[col][row];

        return tile != null && !newTiles.contains(tile);
    }

    /**
     * Releasing each effect lets a glow that is showing fade out instead of stopping abruptly.
     */
    public final void resetEdges() {
        leftGlow = false;
        topGlow = false;
        rightGlow = false;
        bottomGlow = false;

        leftEdge.onRelease();
        topEdge.onRelease();
        rightEdge.onRelease();
        bottomEdge.onRelease();
    }

    public final void removeTile(Tile tile) {
        // The tile must be on the board, because a col or row of -1 here throws; the tile stays in
        // placedTiles and newTiles.
        tiles[tile.label.col][tile.label.row] = null;
        tile.label.col = -1;
        tile.label.row = -1;
    }


    /**
     * The index is one-based into BoardDrawable.tileBitmaps, so 1 selects the first bitmap and the
     * index must be at least 1. The early return skips repeated requests once a background is set.
     */
    public void setBackgroundIndex(int backgroundIndex) {
        if (background != null && backgroundIndex == this.backgroundIndex) return;

        this.backgroundIndex = backgroundIndex;
        background = BoardDrawable.tileBitmaps[backgroundIndex - 1];
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /* Loads the board from the model. */
    public void loadBoard(String[][] tileLetters, int[][] letterPoints, List<PlacedTile> changed, int points) {
        // Only placedTiles is cleared; newTiles keeps its contents across reloads.
        placedTiles.clear();
        for (int x = 0; x < BOARD_SIZE; x++) {
            for (int y = 0; y < BOARD_SIZE; y++) {
                tiles[x][y] = null;
                // The game's grids are indexed [row][column], as GameState.extractWords reads them.
                String letter = tileLetters[y][x];
                if (letter != null) {
                    Tile tile = new Tile(letter, letterPoints[y][x], x, y);
                    float left = ((float) x + 1) * BoardDrawable.cellSize;
                    float top = ((float) y + 1) * BoardDrawable.cellSize;
                    tile.moveTo(left, top);
                    placedTiles.add(tile);

                    // placeTile stores the tile in the grid and sets its label's col and row,
                    // which the outline pass below reads.
                    placeTile(tile);
                    // With no changed list every tile is highlighted. Otherwise only tiles whose
                    // label is not in changed are highlighted.
                    tile.highlighted = changed == null || !changed.contains(tile.label);
                }
            }
        }

        // rebuild the outlines of each tile and its neighbours: a side is drawn where no tile is adjacent
        for (Tile tile : placedTiles) {
            final boolean[] openSides = new boolean[4];
            int sx = tile.label.col;
            int sy = tile.label.row;
            int x1 = Math.max(0, sx - 1);
            int x2 = Math.min(BOARD_SIZE - 1, sx + 1);
            int y1 = Math.max(0, sy - 1);
            int y2 = Math.min(BOARD_SIZE - 1, sy + 1);
            // Each tile's 3x3 neighbourhood is rebuilt, so a tile may get buildPath several times.
            // Every call reads the same complete grid, so the result is the same.
            for (int x = x1; x <= x2; x++) {
                for (int y = y1; y <= y2; y++) {
                    if (tiles[x][y] != null) {
                        // The sides are top, right, bottom and left, in buildPath's argument
                        // order, and the board border counts as open.
                        openSides[0] = y <= 0 || tiles[x][y - 1] == null;
                        openSides[1] = x >= (BOARD_SIZE - 1) || tiles[x + 1][y] == null;
                        openSides[2] = y >= (BOARD_SIZE - 1) || tiles[x][y + 1] == null;
                        openSides[3] = x <= 0 || tiles[x - 1][y] == null;
                        tiles[x][y].buildPath(openSides[0], openSides[1], openSides[2], openSides[3]);
                    }
                }
            }
        }

        // The red bubble shows the points at the largest column and the largest row among the
        // changed tiles. Tiles at (3,7), (4,7) and (5,7) place it at column 5, row 7. Negative
        // points or an empty list clear its text instead.
        if (changed != null && changed.size() > 0 && points >= 0) {
            redLabel.text = String.valueOf(points);
            redLabel.layout();
            int maxX = -1;
            int maxY = -1;
            for (PlacedTile l : changed) {
                maxX = Math.max(maxX, l.col);
                maxY = Math.max(maxY, l.row);
            }
            redLabel.column = maxX;
            redLabel.row = maxY;
            redLabel.layout();
        } else {
            redLabel.text = null;
            redLabel.layout();
        }
    }

    /**
     * Example: a 1080-wide view with boardSize 1000 at scale 1.5 gives minX = 1080 - 1500 = -420,
     * so translation X may range from -420 to 0.
     */
    public final void updateLimits(float scale) {
        minX = view.getWidth() - BoardDrawable.boardSize * scale;
        minY = view.getHeight() - scale * BoardDrawable.boardSize - bottomInset;
    }
}
