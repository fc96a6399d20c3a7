// Stand-in for com.github.mikephil.charting.data.PieEntry: a value with its label.
package e.c.a.a.e;

public class l {
    private final float value;
    private final String label;

    public l(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
