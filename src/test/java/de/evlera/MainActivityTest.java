/*
 * Robolectric tests of the main activity that do not need a game: the start screen, toolbar and
 * drawers, the offline toast on resume, the night-mode switch and its effect on web pages, the web
 * pages reached from the menu and the drawer, and leaving with a double back press. Each test
 * starts the app through AppRunner.start and checks the fragment found at R.id.root. The static
 * helpers find a drawer row's Switch and check which page a WebPageFragment loaded.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.GameUtils;
import app.game.ui.StartFragment;
import app.game.ui.WebPageFragment;
import de.slova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Fragment root(MainActivity activity) {
        return activity.p().G(R.id.root);
    }

    @Test
    public void startShowsToolbarStartScreenAndBothDrawers() {
        MainActivity activity = AppRunner.start();
        assertEquals("Slova", activity.getTitle().toString());
        assertTrue(root(activity) instanceof StartFragment);
        // Until the connection state is known, the new-game button stays disconnected.
        assertFalse(AppRunner.findText(activity.findViewById(R.id.root), "Disconnected").isEnabled());
        assertNotNull(activity.toolbar.getMenu().findItem(R.id.item_help));

        assertFalse(activity.leftDrawer.c());
        activity.leftDrawer.a_4.i.u(Gravity.START);
        assertTrue(activity.leftDrawer.c());
        for (String item : new String[]{"Top 30", "Find a word", "Night mode", "Help", "Copyright"}) {
            assertNotNull(item, AppRunner.findText(activity.leftDrawer.a_4.j, item));
        }
        // The right drawer opens from the end edge and is placed in the same container that holds
        // the left drawer.
        assertEquals(Gravity.END, activity.rightDrawer.a_4.n.intValue());
        assertEquals(activity.leftDrawer.a_4.i, activity.rightDrawer.a_4.j.getParent());
    }

    @Test
    public void resumeWhileOfflineToastsIt() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before start, the resume check has to report offline through
        // a toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppRunner.start();
        assertEquals("You are offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nightModeSwitchChangesWhatScreensRead() {
        MainActivity activity = AppRunner.start();
        assertFalse(GameUtils.isNightMode(activity));
        activity.leftDrawer.a_4.i.u(Gravity.START);
        View row = AppRunner.findText(activity.leftDrawer.a_4.j, "Night mode");
        while (!(row instanceof ViewGroup) || !hasSwitch((ViewGroup) row)) row = (View) row.getParent();
        switchOf((ViewGroup) row).performClick();
        assertTrue(GameUtils.isNightMode(activity));

        AppRunner.clickDrawerItem(activity, "Help");
        WebView web = ((WebPageFragment) root(activity)).webView;
        // The help page is opened only after the switch is flipped, so its WebView shows the night
        // background, light grey.
        assertEquals(Color.LTGRAY, shadowOf(web).getBackgroundColor());
    }

    static boolean hasSwitch(ViewGroup group) {
        return switchOf(group) != null;
    }

    static Switch switchOf(ViewGroup group) {
        // Looks only at direct children and returns the first Switch it finds, or null if there is
        // none.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Switch) return (Switch) group.getChildAt(i);
        }
        return null;
    }

    @Test
    public void pagesOpenFromMenuAndDrawerWithTheirTitles() {
        MainActivity activity = AppRunner.start();
        // Help is opened once from the toolbar and again from the drawer at the end of the list,
        // so both entry points are checked.
        shadowOf(activity).clickMenuItem(R.id.item_help);
        assertPage(activity, "Help", "file:///android_asset/help/index.html");

        String[][] pages = {
                {"Privacy policy", "file:///android_asset/privacy-policy/index.html"},
                {"Terms of service", "file:///android_asset/terms-of-service/index.html"},
                {"Copyright", "file:///android_asset/copyright/index.html"},
                {"Help", "file:///android_asset/help/index.html"}};
        for (String[] page : pages) {
            AppRunner.clickDrawerItem(activity, page[0]);
            assertPage(activity, page[0], page[1]);
        }
    }

    static void assertPage(MainActivity activity, String title, String url) {
        Fragment fragment = root(activity);
        assertTrue(fragment instanceof WebPageFragment);
        assertEquals(title, activity.getTitle().toString());
        // The URL is the last one the WebView loaded, so each page must have replaced the previous
        // one.
        assertEquals(url, shadowOf(((WebPageFragment) fragment).webView).getLastLoadedUrl());
    }

    @Test
    public void secondBackPressWhileSnackbarShowsLeaves() {
        MainActivity activity = AppRunner.start();
        activity.onBackPressed();
        // The first press only shows the snackbar and keeps the activity. A second press while the
        // snackbar is showing finishes it.
        assertFalse(activity.isFinishing());
        assertNotNull(AppRunner.findText(activity.getWindow().getDecorView(), "Press back again to exit"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
