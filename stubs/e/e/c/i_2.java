// Stand-in for com.mikepenz.materialdrawer.DrawerBuilder: the app sets its fields and builds the slider itself; b() puts the item list into the slider.
package e.e.c;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.List;

public class i_2 {
    /** used */
    public boolean a_4;
    /** appended to another drawer's layout */
    public boolean b_3;
    public Activity c;
    public RecyclerView.LayoutManager d_4;
    /** root view */
    public ViewGroup e_4;
    /** translucent status bar */
    public boolean g = true;
    public Toolbar h;
    public DrawerLayout i;
    /** slider */
    public ScrimInsetsRelativeLayout j;
    /** drawer gravity */
    public Integer n = Gravity.START;
    /** account header */
    public a o_2;
    /** account header sticky */
    public boolean p;
    /** action bar drawer toggle enabled */
    public boolean q = true;
    public d.b.c.c_2 r;
    /** onDrawerListener */
    public d_2.c_2 M;
    /** show drawer on first launch / until dragged open */
    public boolean P;
    public boolean Q;
    /** the item list */
    public RecyclerView C;
    public e.e.a.b<e.e.c.n.o.a> D;
    /** header and item adapters */
    public final e.e.a.p.c_2<e.e.c.n.o.a, e.e.c.n.o.a> E = new e.e.a.p.c_2<>();
    public final e.e.a.p.c_2<e.e.c.n.o.a, e.e.c.n.o.a> F = new e.e.a.p.c_2<>();
    List<e.e.c.n.o.a> originalItems;
    d_2.a switchedListener;

    public void b() {
        C = new RecyclerView(c);
        C.setLayoutManager(d_4 != null ? d_4 : new LinearLayoutManager(RecyclerView.VERTICAL, false));
        D = new e.e.a.b<>(E, F);
        D.onClick = this::onItemClick;
        C.setAdapter(D);
        j.addView(C, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Disabled items ignore clicks; selectable ones get selected; the item's listener runs, then
    // a switched-in listener; an unconsumed click closes the drawer.
    boolean onItemClick(View view, int position, e.e.c.n.o.a item) {
        boolean consumed = false;
        if (item instanceof e.e.c.n.b) {
            e.e.c.n.b<?, ?> drawerItem = (e.e.c.n.b<?, ?>) item;
            if (!drawerItem.c) {
                return false;
            }
            if (drawerItem.e_4) {
                select(position);
            }
            if (drawerItem.g_4 != null) {
                consumed = drawerItem.g_4.a(view, position, item);
            }
        }
        if (switchedListener != null) {
            consumed |= switchedListener.a(view, position, item);
        }
        if (!consumed && i != null) {
            i.closeDrawer(n);
        }
        return consumed;
    }

    void select(int position) {
        for (int k = 0; k < D.a(); k++) {
            if (D.getItem(k) instanceof e.e.c.n.b) {
                ((e.e.c.n.b<?, ?>) D.getItem(k)).selected = k == position;
            }
        }
        D.notifyItemRangeChanged(0, D.a());
    }
}
