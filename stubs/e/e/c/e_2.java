// Stand-in for DrawerBuilder's "until dragged open" listener: records in the preferences that the user opened the drawer (there is no dragging here, so any opening counts).
package e.e.c;

import android.content.SharedPreferences;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class e_2 implements DrawerLayout.DrawerListener {
    private final i_2 builder;
    private final SharedPreferences preferences;

    public e_2(i_2 builder, SharedPreferences preferences) {
        this.builder = builder;
        this.preferences = preferences;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (drawerView == builder.j) {
            preferences.edit().putBoolean("navigation_drawer_dragged_open", true).apply();
        }
    }
}
