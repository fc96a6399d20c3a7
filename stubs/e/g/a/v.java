// Stand-in for com.squareup.picasso.PicassoExecutorService.
package e.g.a;

public class v {
}
