// Stand-in for DrawerBuilder's drawer listener used without a toggle: tells the builder's onDrawerListener (M) of opened and closed drawers.
package e.e.c;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class h_2 implements DrawerLayout.DrawerListener {
    private final i_2 builder;

    public h_2(i_2 builder) {
        this.builder = builder;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (builder.M != null) {
            builder.M.b(drawerView);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (builder.M != null) {
            builder.M.a(drawerView);
        }
    }
}
