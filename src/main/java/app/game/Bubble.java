/*
 * Draws a text label inside a filled tag shape placed relative to a board cell. Callers set text,
 * row and column, call layout to compute the path and the text origin from cellSize, then call
 * draw. Both methods do nothing while text is null or empty.
 */
package app.game;

import static app.game.BoardDrawable.cellSize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import de.slova.R;

public class Bubble {
    public int column = 0;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect textBounds = new Rect();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float textX = 0.0f;
    public float textY = 0.0f;
    public Path path = new Path();
    public int row = 0;
    public String text;

    public Bubble(Context context, int color) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.ptsans_caption);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
    }

    public void draw(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            canvas.drawPath(path, fillPaint);
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    public final void layout() {
        if (!TextUtils.isEmpty(text)) {
            // Sized from the sample "10" rather than from text, so every bubble gets the same text
            // size whatever it shows.
            GameUtils.fitText(textPaint, "10", cellSize * 0.4f);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Anchored 1.8 cells right of and 1.2 cells below the cell origin; column 2, row 0 and
            // cellSize 40 give left 152 and top 48.
            float left = (column + 1.8f) * cellSize;
            // Red-filled bubbles sit 3 pixels lower.
            float top = (row + 1.2f) * cellSize + (fillPaint.getColor() == Color.RED ? 3 : 0);
            float right = left + textBounds.width() + 18.0f;
            float bottom = top + textBounds.height() + 12.0f;
            textX = left + 3.0f;
            textY = bottom - 6.0f;
            path.reset();
            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right - 6.0f, (top + bottom) / 2.0f);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
        }
    }
}
