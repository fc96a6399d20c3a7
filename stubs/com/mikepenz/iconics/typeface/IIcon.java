// Stand-in for com.mikepenz.iconics.typeface.IIcon: an icon-font icon, known by its name.
package com.mikepenz.iconics.typeface;

public interface IIcon {
    String name();
}
