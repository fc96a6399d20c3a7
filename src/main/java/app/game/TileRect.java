package app.game;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class TileRect extends RectF {
    public final PointF topLeft = new PointF();

    /**
     * Shared by every tile, and placeAt sizes rectangles from it, so it must be set first.
     */
    public static float tileSize;
    public static float tileSpacing;

    public static final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint bonusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint frozenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int points;
    public String letter;
    public boolean selected;

    public void placeAt(Tile tile, PointF originalCenter) {
        letter = tile.label.letter;
        points = tile.label.value;
        // topLeft is the given center less half a tile; for example, 100 with tileSize 40 gives
        // 80.
        topLeft.x = originalCenter.x - tileSize / 2.0f;
        topLeft.y = originalCenter.y - tileSize / 2.0f;

        this.left = topLeft.x;
        this.top = topLeft.y;
        this.right = left + tileSize;
        this.bottom = top + tileSize;

        // Placing a tile always marks it selected.
        selected = true;
    }

    public Tile toTile(PointF originalCenter) {
        Tile tile = new Tile(letter, points);
        // Positions by the board's cellSize rather than tileSize, so the tile lands on grid
        // coordinates.
        tile.moveTo(originalCenter.x - BoardDrawable.cellSize / 2.0f, originalCenter.y - BoardDrawable.cellSize / 2.0f);
        return tile;
    }

    @Override
    public String toString() {
        return letter + ' ' + points;
    }
}
