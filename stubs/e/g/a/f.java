// Stand-in for com.squareup.picasso.Callback (never called: no image is loaded).
package e.g.a;

public interface f {
}
