// Stand-in for androidx.fragment.app.BackStackRecord, the FragmentTransaction that the code makes.
package d.n.b;

public class a extends z {
    public a(r manager) {
        super(manager);
    }
}
