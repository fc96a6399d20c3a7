// Stand-in for com.squareup.picasso.Stats.
package e.g.a;

public class a0 {
    public a0(n cache) {
    }
}
