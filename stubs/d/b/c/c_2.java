// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: puts the drawer arrow on the toolbar and turns it as drawers open and close.
package d.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    /** the toolbar delegate */
    public final Delegate a;
    public final DrawerLayout b;
    /** the arrow drawable */
    public final d.b.e.a.d_2 c;
    /** drawer indicator enabled */
    public boolean e = true;
    /** open / close content description resources */
    public final int f;
    public final int g;
    /** toolbar navigation click listener */
    public View.OnClickListener h;
    /** "navigation icon not visible" warned */
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar, int openRes, int closeRes) {
        a = new Delegate() {
            @Override
            public void b(Drawable upDrawable, int contentDescRes) {
                toolbar.setNavigationIcon(upDrawable);
                toolbar.setNavigationContentDescription(contentDescRes);
            }

            @Override
            public boolean d() {
                return true;
            }
        };
        b = drawerLayout;
        c = new d.b.e.a.d_2(toolbar.getContext());
        f = openRes;
        g = closeRes;
    }

    /** setPosition */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        if (e) {
            a.b(c, g);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        if (e) {
            a.b(c, f);
        }
    }

    /** b = setActionBarUpIndicator, d = isNavigationVisible */
    public interface Delegate {
        void b(Drawable upDrawable, int contentDescRes);

        boolean d();
    }
}
