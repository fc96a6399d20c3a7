// Stand-in for com.mikepenz.materialdrawer.AccountHeaderBuilder: the app builds the header view itself; d = calculateProfiles, c = buildProfiles, e = handleSelectionView, b = buildDrawerSelectionList, h = switchProfiles.
package e.e.c;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.mikepenz.materialdrawer.view.BezelImageView;

import java.util.ArrayList;
import java.util.List;

public class b {
    /** status bar guideline */
    public Guideline a_4;
    /** account header */
    public View b_3;
    /** header background */
    public ImageView c;
    /** current profile image */
    public BezelImageView d_4;
    /** account switcher arrow */
    public ImageView e_4;
    /** current profile name and email */
    public TextView f;
    public TextView g;
    /** first, second, third small profile images */
    public BezelImageView h;
    public BezelImageView i;
    public BezelImageView j;
    /** current profile */
    public e.e.c.n.o.b k;
    /** selection list shown */
    public boolean o_2;
    /** selectable background resource */
    public int p;
    public Activity q;
    /** compact style */
    public boolean r;
    /** text colour */
    public e.e.c.l.b s;
    /** header background image */
    public e.e.c.l.d_2 t;
    public boolean u;
    /** account header container */
    public View v;
    /** profiles */
    public List<e.e.c.n.o.b> w;
    /** the drawer */
    public d_2 x;

    /** Shows the profiles (and their actions) in the drawer instead of its items. */
    public void b() {
        if (x == null || w == null) {
            return;
        }
        List<e.e.c.n.o.a> items = new ArrayList<>();
        for (e.e.c.n.o.b profile : w) {
            if (profile instanceof e.e.c.n.o.a) {
                items.add((e.e.c.n.o.a) profile);
            }
        }
        x.switchDrawerContent(this::onProfileItemClick, items);
    }

    /** Shows the current profile in the header and up to three others as small images. */
    public void c() {
        e.e.c.n.k current = k instanceof e.e.c.n.k ? (e.e.c.n.k) k : null;
        if (d_4 != null) {
            d_4.setVisibility(current != null ? View.VISIBLE : View.INVISIBLE);
            e.e.d.c.a.b(current != null ? current.i : null, d_4, null);
        }
        if (f != null) {
            f.setText(current != null && current.j != null ? current.j.getText(f.getContext()) : null);
        }
        if (g != null) {
            g.setText(current != null && current.k != null ? current.k.getText(g.getContext()) : null);
        }
        BezelImageView[] small = {h, i, j};
        int count = 0;
        for (int n = 0; w != null && n < w.size() && count < small.length; n++) {
            final e.e.c.n.o.b profile = w.get(n);
            if (profile != k && selectable(profile) && small[count] != null) {
                small[count].setVisibility(View.VISIBLE);
                e.e.d.c.a.b(((e.e.c.n.k) profile).i, small[count], null);
                // a small image does what the profile's row does
                small[count].setOnClickListener(view -> {
                    e.e.c.n.k item = (e.e.c.n.k) profile;
                    if (item.g_4 != null) {
                        item.g_4.a(view, -1, item);
                    }
                    onProfileItemClick(view, -1, item);
                });
                count++;
            }
        }
        for (; count < small.length; count++) {
            if (small[count] != null) {
                small[count].setVisibility(View.GONE);
            }
        }
    }

    /** Makes sure of the profile list and a current profile (the first selectable one). */
    public void d() {
        if (w == null) {
            w = new ArrayList<>();
        }
        if (k == null || !w.contains(k)) {
            k = null;
            for (e.e.c.n.o.b profile : w) {
                if (selectable(profile)) {
                    k = profile;
                    break;
                }
            }
        }
    }

    /** With on, a click on the header shows or hides the profile list in the drawer. */
    public void e(e.e.c.n.o.b profile, boolean on) {
        v.setOnClickListener(!on ? null : view -> {
            o_2 = !o_2;
            if (o_2) {
                b();
            } else if (x != null) {
                x.resetDrawerContent();
            }
        });
    }

    /** Makes the profile the current one. */
    public void h(e.e.c.n.o.b profile) {
        k = profile;
        c();
    }

    private boolean onProfileItemClick(View view, int position, e.e.c.n.o.a item) {
        if (item instanceof e.e.c.n.o.b && selectable((e.e.c.n.o.b) item)) {
            h((e.e.c.n.o.b) item);
        }
        o_2 = false;
        if (x != null) {
            x.resetDrawerContent();
        }
        return false;
    }

    private static boolean selectable(e.e.c.n.o.b profile) {
        return profile instanceof e.e.c.n.k && ((e.e.c.n.k) profile).e_4;
    }
}
