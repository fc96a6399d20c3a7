// Stand-in for com.github.mikephil.charting.components.Legend (g horizontal alignment, h vertical alignment, i orientation, j draw inside).
package e.c.a.a.d;

public class e_2 extends b {
    public c_2 g;
    public e_3 h;
    public d_2 i;
    public boolean j;

    public enum c_2 { RIGHT }

    public enum d_2 { VERTICAL }

    public enum e_3 { CENTER }
}
