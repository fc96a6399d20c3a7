// Stand-in for com.github.mikephil.charting.data.BarEntry: a bar at x with length y.
package e.c.a.a.e;

public class c_2 {
    private final float x;
    private final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
