// Stand-in for com.github.mikephil.charting.formatter.DefaultAxisValueFormatter: a value with a fixed number of decimals.
package e.c.a.a.f;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class a extends ValueFormatter {
    private final int digits;

    public a(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format("%." + digits + "f", value);
    }
}
