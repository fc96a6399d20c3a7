// Stand-in for androidx.fragment.app.FragmentManager (G = findFragmentById): creates each added
// fragment's view, puts it into its container (or its dialog) and keeps the fragments in step
// with the activity's lifecycle.
package d.n.b;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

public class r {
    public final e_2 host;
    public final List<Fragment> added = new ArrayList<>();

    public r(e_2 host) {
        this.host = host;
    }

    public Fragment G(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        return null;
    }

    void add(Fragment fragment, int containerId, String tag) {
        fragment.host = host;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        host.r(fragment);
        fragment.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        final ViewGroup container = containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
        Dialog dialog = null;
        if (fragment instanceof d.b.c.w && container == null) {
            dialog = ((d.b.c.w) fragment).s0(null);
            ((d.b.c.w) fragment).dialog = dialog;
        }
        final LayoutInflater inflater = dialog != null ? LayoutInflater.from(dialog.getContext()) : host.getLayoutInflater();
        // As in androidx, the view's lifecycle owner exists while the view is made.
        fragment.viewLifecycle = new LifecycleRegistry(fragment.viewOwner);
        final View view = fragment.N(inflater, container, null);
        if (view == null) {
            fragment.viewLifecycle = null;
        } else {
            fragment.view = view;
            fragment.viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            if (container != null) {
                container.addView(view);
            } else if (dialog != null) {
                dialog.setContentView(view);
            }
        }
        fragment.I(null);
        if (dialog != null) {
            dialog.setOnDismissListener(d -> remove(fragment));
            dialog.show();
        }
        moveToState(fragment, host.getLifecycle().getCurrentState());
        if (fragment.hasMenu) host.invalidateOptionsMenu();
    }

    public void remove(Fragment fragment) {
        if (!added.remove(fragment)) return;
        if (fragment.view != null) {
            fragment.viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            if (fragment.view.getParent() instanceof ViewGroup) ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        if (fragment instanceof d.b.c.w && ((d.b.c.w) fragment).dialog != null) ((d.b.c.w) fragment).dialog.dismiss();
        fragment.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        fragment.O();
        if (fragment.hasMenu) host.invalidateOptionsMenu();
    }

    void moveToState(Fragment fragment, Lifecycle.State state) {
        if (state == Lifecycle.State.DESTROYED) {
            remove(fragment);
            return;
        }
        fragment.lifecycle.setCurrentState(state);
        if (fragment.viewLifecycle != null) fragment.viewLifecycle.setCurrentState(state);
    }

    void dispatch(Lifecycle.State state) {
        for (Fragment fragment : new ArrayList<>(added)) moveToState(fragment, state);
    }

    void createOptionsMenu(Menu menu) {
        for (Fragment fragment : added) if (fragment.hasMenu) fragment.M(menu, host.getMenuInflater());
    }

    void prepareOptionsMenu(Menu menu) {
        for (Fragment fragment : added) if (fragment.hasMenu) fragment.V(menu);
    }

    boolean optionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) if (fragment.hasMenu && fragment.T(item)) return true;
        return false;
    }
}
