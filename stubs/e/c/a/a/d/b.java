// Stand-in for com.github.mikephil.charting.components.ComponentBase (a_4 = enabled); charts also hand one out as their Description.
package e.c.a.a.d;

public class b {
    public boolean a_4 = true;
}
