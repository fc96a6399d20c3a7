// Stand-in for com.mikepenz.iconics.IconicsDrawable (icon, color, sizeDp, paddingPx; fields a = context, b/c = width/height in px keep their obfuscated names): draws the icon plainly, as a circle holding the first letter of each word of the icon's name after its prefix (faw_lock_open: LO), in the given colour and size.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.IIcon;

public class IconicsDrawable extends Drawable {
    public final Context a;
    /** width and height in px (-1 = none) */
    public int b = -1;
    public int c = -1;
    private IIcon icon;
    private int padding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconicsDrawable(Context context) {
        a = context;
        paint.setColor(Color.BLACK);
    }

    public IconicsDrawable icon(IIcon icon) {
        this.icon = icon;
        invalidateSelf();
        return this;
    }

    public IconicsDrawable color(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    public IconicsDrawable sizeDp(int dp) {
        b = c = Math.round(dp * a.getResources().getDisplayMetrics().density);
        setBounds(0, 0, b, c);
        invalidateSelf();
        return this;
    }

    public IconicsDrawable paddingPx(int px) {
        padding = px;
        invalidateSelf();
        return this;
    }

    /**
     * Only the icon's name is used, whereas the library draws the icon's own glyph from its font
     * typeface.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float radius = Math.min(r.width(), r.height()) / 2f - padding;
        if (icon == null || radius <= 0) {
            return;
        }
        String name = icon.name();
        StringBuilder letters = new StringBuilder();
        for (String word : name.substring(name.indexOf('_') + 1).split("_")) {
            if (!word.isEmpty()) letters.append(Character.toUpperCase(word.charAt(0)));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius * 15 / 16, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius * 2 / (letters.length() + 1));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letters.toString(), r.exactCenterX(),
                r.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return b;
    }

    @Override
    public int getIntrinsicHeight() {
        return c;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
