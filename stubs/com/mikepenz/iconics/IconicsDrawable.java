// Stand-in for com.mikepenz.iconics.IconicsDrawable under its real name and members (icon, color, sizeDp), over the obfuscated form e.e.b.b.
package com.mikepenz.iconics;

import android.content.Context;

import com.mikepenz.iconics.typeface.IIcon;

public class IconicsDrawable extends e.e.b.b {
    public IconicsDrawable(Context context) {
        super(context);
    }

    public IconicsDrawable icon(IIcon icon) {
        e(icon);
        return this;
    }

    public IconicsDrawable color(int color) {
        b(color);
        return this;
    }

    public IconicsDrawable sizeDp(int dp) {
        j(dp);
        return this;
    }
}
