/*
 * Attribute id arrays for styled lookups; DrawerUtils.getThemeBoolean reads drawerAttrs by
 * position, so entry order matters.
 */
package app.drawer;

public final class AttrIds {
    public static final int[] buttonAttrs = {2130968663, 2130968664, 2130968665};

    public static final int[] drawerAttrs = {2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
}
