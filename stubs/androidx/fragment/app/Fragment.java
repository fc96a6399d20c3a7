// Stand-in for androidx.fragment.app.Fragment, with its obfuscated members (N onCreateView, I after
// the view is made, M/T/V options menu, O onDestroy, f arguments, k activity, o context, ...).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    public Bundle f;
    public d.n.b.e_2 host;
    public d.n.b.r manager;
    public int containerId;
    public String tag;
    public View view;
    public boolean hasMenu;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public LifecycleRegistry viewLifecycle;
    public final LifecycleOwner viewOwner = () -> viewLifecycle;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void I(Bundle savedInstanceState) {
    }

    public void M(Menu menu, MenuInflater inflater) {
        onCreateOptionsMenu(menu, inflater);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean T(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void V(Menu menu) {
        onPrepareOptionsMenu(menu);
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public void O() {
    }

    /**
     * Sets the flag and asks the host to redraw its menu whenever a host is set, unlike the
     * library, which only invalidates the menu while the fragment is added and not hidden.
     */
    public void k0(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (host != null) host.invalidateOptionsMenu();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        k0(hasMenu);
    }

    /**
     * Stores the bundle with no state check, unlike the library, which throws
     * IllegalStateException once the fragment is added and its state saved.
     */
    public void j0(Bundle args) {
        f = args;
    }

    public Bundle getArguments() {
        return f;
    }

    public d.n.b.e_2 k() {
        return host;
    }

    public Context o() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public d.n.b.e_2 d0() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context e0() {
        return d0();
    }

    public Context requireContext() {
        return d0();
    }

    public Resources v() {
        return e0().getResources();
    }

    public LifecycleOwner C() {
        if (viewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    public View getView() {
        return view;
    }

    public final String A(int resId) {
        return v().getString(resId);
    }

    public final String B(int resId, Object... formatArgs) {
        return v().getString(resId, formatArgs);
    }

    public void q0(Intent intent) {
        d0().startActivity(intent);
    }

    public d.n.b.r t() {
        return manager;
    }
}
