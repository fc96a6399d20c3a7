// Stand-in for com.mikepenz.materialdrawer.icons.MaterialDrawerFont.Icon: the drawer's own font icons.
package e.e.c.m.a;

import com.mikepenz.iconics.typeface.IIcon;

public enum a_2 implements IIcon {
    mdf_arrow_drop_down
}
