// Stand-in for com.github.mikephil.charting.animation.Easing (a = Linear, the first easing function).
package e.c.a.a.a;

import android.animation.TimeInterpolator;

public final class b {
    public static final TimeInterpolator a = t -> t;
}
