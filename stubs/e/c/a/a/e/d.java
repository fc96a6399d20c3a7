// Stand-in for com.github.mikephil.charting.data.DataSet: entries, colours (a_4) and whether values are drawn (j).
package e.c.a.a.e;

import java.util.ArrayList;
import java.util.List;

public abstract class d<T> {
    private final List<T> values;
    public List<Integer> a_4 = new ArrayList<>();
    public boolean j = true;

    public d(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        a_4.add(0xff8ceaff);
    }

    public List<T> getValues() {
        return values;
    }

    // setColors
    public void t0(int... colors) {
        a_4 = new ArrayList<>();
        for (int color : colors) {
            a_4.add(color);
        }
    }
}
