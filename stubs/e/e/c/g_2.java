// Stand-in for DrawerBuilder's ActionBarDrawerToggle subclass: also tells the builder's onDrawerListener (M) of opened and closed drawers.
package e.e.c;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import d.b.c.c_2;

/**
 * Slides reach only the toggle here, while the library's drawer listener also gets slide offsets.
 */
public class g_2 extends c_2 {
    private final i_2 builder;

    public g_2(i_2 builder, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.builder = builder;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (builder.M != null) {
            builder.M.b(drawerView);
        }
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (builder.M != null) {
            builder.M.a(drawerView);
        }
        super.onDrawerClosed(drawerView);
    }
}
