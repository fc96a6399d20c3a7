// Stand-in for com.github.mikephil.charting.components.XAxis (f = value formatter, n = decimals, s = granularity enabled).
package e.c.a.a.d;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class a extends b {
    public ValueFormatter f;
    public int n;
    public boolean s;
}
