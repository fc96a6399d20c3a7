// Stand-in for com.github.mikephil.charting.data.BarData: holds one bar data set.
package e.c.a.a.e;

public class a {
    private final b dataSet;

    public a(b dataSet) {
        this.dataSet = dataSet;
    }

    public b getDataSet() {
        return dataSet;
    }
}
