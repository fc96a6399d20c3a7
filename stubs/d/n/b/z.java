// Stand-in for androidx.fragment.app.FragmentTransaction (e = replace, d = add, c = commit; f is the
// transition, kept but not animated). The operations run when the transaction is committed.
package d.n.b;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class z {
    public int f;
    private final r manager;
    private final List<Runnable> ops = new ArrayList<>();

    protected z(r manager) {
        this.manager = manager;
    }

    public z e(int containerId, Fragment fragment) {
        ops.add(() -> {
            for (Fragment old : new ArrayList<>(manager.added)) {
                if (old.containerId == containerId) manager.remove(old);
            }
            manager.add(fragment, containerId, null);
        });
        return this;
    }

    public void d(int containerId, Fragment fragment, String tag, int opcmd) {
        ops.add(() -> manager.add(fragment, containerId, tag));
    }

    public int c() {
        for (Runnable op : ops) op.run();
        ops.clear();
        return 0;
    }
}
