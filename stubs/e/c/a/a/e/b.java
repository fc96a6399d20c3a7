// Stand-in for com.github.mikephil.charting.data.BarDataSet.
package e.c.a.a.e;

import java.util.List;

public class b extends d<c_2> {
    public b(List<c_2> values, String label) {
        super(values, label);
    }
}
