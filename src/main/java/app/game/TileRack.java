package app.game;

import static app.game.BoardDrawable.cellSize;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rack holding the tiles in slot order. Its sizes are derived from cellSize when the rack is
 * built.
 */
public class TileRack extends RectF {
    public final Paint backgroundPaint;
    public final Paint borderPaint;
    public float rackHeight;
    public float rackWidth;
    public float leftInset;
    public float tileGap;
    public final Matrix tileMatrix = new Matrix();
    public final List<Tile> tiles = new ArrayList<>(7);
    public final View view;

    public TileRack(View view) {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.view = view;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(GameUtils.rackBackgroundColor);
        backgroundPaint.setAlpha(220);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(GameUtils.rackBorderColor);
        // The gap is a quarter cell, and the width fits 7 tiles with 8 gaps. For example, cellSize
        // 40 gives gap 10, width 8*10+7*40 = 360 and height 40+2*10 = 60.
        tileGap = BoardDrawable.cellSize / 4.0f;
        rackWidth = 8.0f * tileGap + cellSize * 7.0f;
        rackHeight = cellSize + tileGap * 2.0f;
    }

    // Starts moving every tile from where it is to its slot in the rack over 8 frames.
    public void layoutTiles() {
        Tile currentTile;
        // Slot i sits at leftInset + gap + i*(cell+gap), one gap below the rack top. startPoint
        // records the current place so drawTile can ease from it.
        for (int i = tiles.size() - 1; i >= 0; --i) {
            currentTile = tiles.get(i);
            float x = leftInset + tileGap + (cellSize + tileGap)
                    * i;
            currentTile.startPoint.x = currentTile.left;
            currentTile.startPoint.y = currentTile.top;
            currentTile.position.x = x;
            currentTile.position.y = tileGap;
            currentTile.delta.x = currentTile.position.x - currentTile.startPoint.x;
            currentTile.delta.y = currentTile.position.y - currentTile.startPoint.y;
            // Must match the 8-frame length assumed by Tile.drawTile and Tile.easeInOutCubic.
            currentTile.animationFrames = 8;
        }
        view.postInvalidateOnAnimation();
    }

    public int tileCount() {
        return tiles.size();
    }

    public void setLetters(List<String> letters) {
        tiles.clear();
        // A null list leaves the rack empty and skips the relayout.
        if (letters != null) {
            for (String letter : letters) {
                tiles.add(new Tile(letter));
            }
            layoutTiles();
        }
    }

    /**
     * Maps an x position to a slot. The result is clamped to 0..tiles.size(), so size() means
     * after the last tile. For example, with gap 10, cell 40 and inset 0, x = 125 gives 2.
     */
    public final int indexAt(float x) {
        int index = (int) ((x - leftInset) / (tileGap + cellSize));
        if (index < 0) {
            index = 0;
        } else if (index > tiles.size()) {
            index = tiles.size();
        }
        return index;
    }
}
