// Stand-in for com.mikepenz.materialdrawer.AccountHeader: a = its builder.
package e.e.c;

public class a {
    public final b a;

    public a(b builder) {
        this.a = builder;
    }
}
