// Stand-in for com.github.mikephil.charting.data.PieDataSet.
package e.c.a.a.e;

import java.util.List;

public class k extends d<l> {
    public k(List<l> values, String label) {
        super(values, label);
    }
}
