// Stand-in for com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem: a profile-list entry for an action (shown like a profile, not selectable).
package e.e.c.n;

public class l extends k {
    public l() {
        e_4 = false;
    }
}
