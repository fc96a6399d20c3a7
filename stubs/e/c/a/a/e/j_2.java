// Stand-in for com.github.mikephil.charting.data.PieData: holds one pie data set.
package e.c.a.a.e;

public class j_2 {
    private final k dataSet;

    public j_2(k dataSet) {
        this.dataSet = dataSet;
    }

    public k getDataSet() {
        return dataSet;
    }
}
