/*
 * A letter tile drawn as a cellSize square at its RectF position, with shape, shadow and outline
 * paths, the letter at the top left and its value at the bottom right. buildPath builds the shape
 * and outline at the origin, and moveTo keeps shadowPath as that shape shifted to left and top. A
 * move is animated by setting startPoint, position, delta and animationFrames, as
 * TileRack.layoutTiles does with 8, and each drawTile call then advances one eased frame.
 */
package app.game;

import static app.game.BoardDrawable.cellSize;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import de.evlera.slova.game.PlacedTile;

public class Tile extends RectF {
    /**
     * Computed once, when the class initialises, from cellSize at that moment; it does not follow
     * later changes to cellSize unless assigned again.
     */
    public static float cornerRadius = BoardDrawable.cellSize / 4.0f;
    public static final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint letterPaintDisabled = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint scorePaintDisabled = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Path shadowPath;
    public final PlacedTile label;
    /**
     * Frames left in the current move; drawTile decrements it and snaps to position when it
     * reaches 0.
     */
    public int animationFrames;
    public final Path outlinePath;
    /**
     * position minus startPoint, the full distance the ease curve covers.
     */
    public final PointF delta;
    public boolean highlighted;
    public final Path shapePath;
    public final PointF startPoint;
    public final PointF position;
    /**
     * When false, drawTile draws nothing and also leaves animationFrames untouched, so a pending
     * move pauses.
     */
    public boolean visible;

    public Tile(String letter, int value, int column, int row) {
        shapePath = new Path();
        shadowPath = new Path();
        outlinePath = new Path();
        position = new PointF();
        startPoint = new PointF();
        delta = new PointF();
        visible = true;
        highlighted = true;
        animationFrames = 0;
        label = new PlacedTile(letter, value, column, row);
        buildPath( true, true, true, true);
    }

    public Tile(String letter, int value) {
        this(letter, value, -1, -1);
    }

    public Tile(String letter) {
        this(letter, GameUtils.letterValues.get(letter));
    }

    /**
     * t counts frames from 0 to 8 and is scaled to 0..2; the first half eases in from b and the
     * second eases out to b + c. With c = 80, t = 2 gives b + 5, t = 4 gives b + 40 and t = 8
     * gives b + 80.
     */
    public final float easeInOutCubic(float t, float b, float c) {
        float t1 = t / 8.0f * 2.0f;
        return t1 < 1.0f ? (c / 2.0f) * t1 * t1 * t1 + b : (c / 2.0f) * ((t1 - 2.0f) * (t1 - 2.0f) * (t1 - 2.0f) + 2.0f) + b;
    }

    /**
     * Rebuilds the paths for the current cellSize and cornerRadius, then moves the tile to where
     * its top-left corner lands after transformation followed by GameUtils.mapPoint with scaling.
     */
    public void transform(Matrix transformation, Matrix scaling) {
        buildPath(true, true, true, true);
        float[] points = {left, top};
        transformation.mapPoints(points);
        PointF boardPosition = GameUtils.mapPoint(scaling, new PointF(points[0], points[1]));
        moveTo(boardPosition.x, boardPosition.y);
    }

    public void drawTile(Canvas canvas, Paint paint) {
        if (visible) {
            // The count is read after the decrement, so an 8-frame move eases at times 1 to 7 and
            // then lands exactly on position on the 8th draw.
            if (animationFrames > 0) {
                animationFrames--;
                if (animationFrames == 0) {
                    moveTo(position.x, position.y);
                } else {
                    float time = 8 - animationFrames;
                    float x = easeInOutCubic(time, startPoint.x, delta.x);
                    float y = easeInOutCubic(time, startPoint.y, delta.y);
                    moveTo(x, y);
                }
            }
            // shadowPath already sits at left and top, so it is drawn before the translate; in
            // debug mode shapePath replaces it and is drawn inside the translate, at the same
            // place.
            if (!GameUtils.debug) {
                canvas.drawPath(shadowPath, paint);
            }
            canvas.save();
            canvas.translate(left, top);
            if (GameUtils.debug) {
                canvas.drawPath(shapePath, paint);
            }
            canvas.drawPath(outlinePath, outlinePaint);
            // Letter and value are inset one tenth of a cell, and subtracting the negative ascent
            // puts the letter's top at the inset. With cellSize 40, a value whose text measures 12
            // runs from x 24 to 36, with its baseline at 36.
            float margin = cellSize * 0.1f;
            canvas.drawText(label.letter, margin, margin - letterPaint.ascent(), highlighted ? letterPaint : letterPaintDisabled);
            if (label.value > 0) {
                String string = String.valueOf(label.value);
                float width = scorePaint.measureText(string);
                float bottom = cellSize * 0.9f;
                canvas.drawText(string, bottom - width, bottom, highlighted ? scorePaint : scorePaintDisabled);
            }
            canvas.restore();
        }
    }

    /**
     * shapePath stays at the origin; offset writes a shifted copy into shadowPath, so the shadow
     * follows the tile.
     */
    public void moveTo(float x, float y) {
        left = x;
        top = y;
        right = x + cellSize;
        bottom = y + cellSize;
        shapePath.offset(left, top, shadowPath);
    }

    /**
     * With all flags false the tile is a square with no outline, and with all true it is fully
     * rounded. Otherwise a corner is rounded only where its two flags are both true: top+right,
     * right+bottom, bottom+left, left+top.
     */
    public void buildPath(boolean openTop, boolean openRight, boolean openBottom, boolean openLeft) {
        shapePath.reset();
        shadowPath.reset();
        outlinePath.reset();
        if (!openTop && !openRight && !openBottom && !openLeft) {
            shapePath.addRect(0.0f, 0.0f, cellSize, cellSize, Path.Direction.CW);
        } else if (openTop && openRight && openBottom && openLeft) {
            RectF rect = new RectF(0.0f, 0.0f, cellSize, cellSize);
            shapePath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            outlinePath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            // Without a rounded top-left corner there is no moveTo, so the contour starts at the
            // origin.
            if (openTop && openLeft) {
                shapePath.moveTo(cornerRadius, 0.0f);
            }
            if (openTop && openRight) {
                shapePath.lineTo(cellSize - cornerRadius, 0.0f);
                shapePath.quadTo(cellSize, 0.0f, cellSize, cornerRadius);
            } else {
                shapePath.lineTo(cellSize, 0.0f);
            }
            if (openRight && openBottom) {
                shapePath.lineTo(cellSize, cellSize - cornerRadius);
                shapePath.quadTo(cellSize, cellSize, cellSize - cornerRadius, cellSize);
            } else {
                shapePath.lineTo(cellSize, cellSize);
            }
            if (openLeft && openBottom) {
                shapePath.lineTo(cornerRadius, cellSize);
                shapePath.quadTo(0.0f, cellSize, 0.0f, cellSize - cornerRadius);
            } else {
                shapePath.lineTo(0.0f, cellSize);
            }
            if (openTop && openLeft) {
                shapePath.lineTo(0.0f, cornerRadius);
                shapePath.quadTo(0.0f, 0.0f, cornerRadius, 0.0f);
            } else {
                shapePath.lineTo(0.0f, cornerRadius);
            }
            // The outline strokes only the sides whose flag is true; a side that follows a skipped
            // side begins with a moveTo, so no line is drawn along the skipped one.
            if (openTop) {
                if (openLeft) {
                    outlinePath.moveTo(cornerRadius, 0.0f);
                }
                if (openRight) {
                    outlinePath.lineTo(cellSize - cornerRadius, 0.0f);
                    outlinePath.quadTo(cellSize, 0.0f, cellSize, cornerRadius);
                } else {
                    outlinePath.lineTo(cellSize, 0.0f);
                }
            }
            if (openRight) {
                if (!openTop) {
                    outlinePath.moveTo(cellSize, 0.0f);
                }
                if (openBottom) {
                    outlinePath.lineTo(cellSize, cellSize - cornerRadius);
                    outlinePath.quadTo(cellSize, cellSize, cellSize - cornerRadius, cellSize);
                } else {
                    outlinePath.lineTo(cellSize, cellSize);
                }
            }
            if (openBottom) {
                if (!openRight) {
                    outlinePath.moveTo(cellSize, cellSize);
                }
                if (openLeft) {
                    outlinePath.lineTo(cornerRadius, cellSize);
                    outlinePath.quadTo(0.0f, cellSize, 0.0f, cellSize - cornerRadius);
                } else {
                    outlinePath.lineTo(0.0f, cellSize);
                }
            }
            if (openLeft) {
                if (!openBottom) {
                    outlinePath.moveTo(0.0f, cellSize);
                }
                if (openTop) {
                    outlinePath.lineTo(0.0f, cornerRadius);
                    outlinePath.quadTo(0.0f, 0.0f, cornerRadius, 0.0f);
                } else {
                    outlinePath.lineTo(0.0f, 0.0f);
                }
            }
        }
        shapePath.offset(left, top, shadowPath);
    }

    @Override
    public String toString() {
        return label.letter + " " + label.value;
    }
}
