// Stand-in for androidx.appcompat.app.AppCompatActivity (t = getDelegate, here the activity itself;
// z = setSupportActionBar).
package d.b.c;

public class m extends d.n.b.e_2 {
    public m t() {
        return this;
    }

    public void z(android.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
