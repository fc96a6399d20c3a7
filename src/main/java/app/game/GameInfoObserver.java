/*
 * Reacts to each UserProfile value by setting icons on the activity's items, assigning a
 * GameItemClickListener for that profile to statsItem.g_4, and showing a long Snackbar with rating
 * and coins. A null value changes nothing.
 */
package app.game;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import app.data.UserProfile;
import de.evlera.MainActivity;
import de.slova.R;

public final class GameInfoObserver implements Observer {
    public final MainActivity activity;

    public GameInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int unlocked;
        MainActivity mainActivity = activity;
        // Any non-null value that is not a UserProfile makes this cast throw ClassCastException.
        UserProfile userProfile = (UserProfile) obj;
        if (userProfile != null) {
            // unlocked is 1 when either grandmaster or vip is set; both rare-letter items then show
            // an open lock.
            if (TextUtils.isEmpty(userProfile.grandmaster) && TextUtils.isEmpty(userProfile.vip)) {
                unlocked = 0;
            }
            else {
                unlocked = 1;
            }
            mainActivity.rareLetter1Item.A(unlocked != 0 ? FontAwesome.Icon.faw_lock_open : FontAwesome.Icon.faw_lock);
            mainActivity.rareLetter2Item.A(unlocked != 0 ? FontAwesome.Icon.faw_lock_open : FontAwesome.Icon.faw_lock);
            // The top30 icon follows the elo value through GameUtils.ratingIcon.
            mainActivity.top30Item.A(GameUtils.ratingIcon(userProfile.elo));
            e.e.c.n.b statsItem = mainActivity.statsItem;
            // A new GameItemClickListener holding this profile replaces the old one on every
            // update, before leftDrawer.h receives the item.
            statsItem.c = true;
            statsItem.g_4 = new GameItemClickListener(mainActivity, userProfile);
            mainActivity.leftDrawer.h(statsItem);
            // Every message includes elo and coins; the grandmaster and vip variants add that
            // field's text as a third argument.
            Resources resources = mainActivity.getResources();
            // Text priority is banned, then grandmaster, then vip, then the free message.
            Snackbar.make(mainActivity.toolbar, !TextUtils.isEmpty(userProfile.banned) ? userProfile.banned : !TextUtils.isEmpty(userProfile.grandmaster) ? resources.getString(R.string.grand_number_number_date, new Object[] { userProfile.elo, userProfile.coins, userProfile.grandmaster }) : !TextUtils.isEmpty(userProfile.vip) ? resources.getString(R.string.vip_number_number_date, new Object[] { userProfile.elo, userProfile.coins, userProfile.vip }) : resources.getString(R.string.free_number_number, new Object[] { userProfile.elo, userProfile.coins }), Snackbar.LENGTH_LONG).show();
        }
    }

}
