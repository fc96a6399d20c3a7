/*
 * Robolectric tests of the Top 30 list and the player dialog, run as Анна against the test server.
 * The list tests read the adapter's rows to check sort order, the sort menu items and search
 * filtering, then open a player's dialog from a row. The dialog tests open it through showGameInfo
 * and wait until the charts and pagers are filled in from server answers. They then check the pie,
 * versus and bar chart entries, the map intent and closing, and a player unknown to the server.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.data.PlayerRating;
import app.game.ui.TopPlayersFragment;
import app.games.ui.PlayerDialog;
import app.lists.TopPlayersAdapter;
import de.slova.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Top 30 and the player dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    static List<String> names(TopPlayersFragment top) {
        List<String> names = new ArrayList<>();
        // Collects the given name of each rating row the adapter holds, in list order.
        for (PlayerRating row : ((TopPlayersAdapter) top.recyclerView.getAdapter()).items.f) names.add(row.given);
        return names;
    }

    static List<Integer> elos(TopPlayersFragment top) {
        List<Integer> elos = new ArrayList<>();
        for (PlayerRating row : ((TopPlayersAdapter) top.recyclerView.getAdapter()).items.f) elos.add(row.elo);
        return elos;
    }

    static void assertOrdered(List<Integer> elos, boolean ascending) {
        // Compares each neighbouring pair, so ties pass: [1700, 1650, 1650] counts as descending.
        // An empty list or a single value passes trivially.
        for (int i = 1; i < elos.size(); i++) assertTrue(elos.toString(), ascending ? elos.get(i - 1) <= elos.get(i) : elos.get(i - 1) >= elos.get(i));
    }

    static PlayerDialog dialog(MainActivity activity) {
        // Returns null when the fragment at android.R.id.content is not a PlayerDialog. Tests use
        // this to check that the dialog has closed.
        return activity.p().G(android.R.id.content) instanceof PlayerDialog ? (PlayerDialog) activity.p().G(android.R.id.content) : null;
    }

    static List<String> pie(com.github.mikephil.charting.charts.PieChart chart) {
        List<String> labels = new ArrayList<>();
        // A chart with no data yields an empty list instead of failing.
        if (chart.getData() != null) for (e.c.a.a.e.l entry : chart.getData().getDataSet().getValues()) labels.add(entry.getLabel());
        return labels;
    }

    @Test
    public void topThirtyListsSortsSearchesAndOpensAPlayer() {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        AppRunner.clickDrawerItem(activity, "Top 30");
        TopPlayersFragment top = (TopPlayersFragment) activity.p().G(R.id.root);
        assertEquals("Top 30", activity.getTitle().toString());
        // the server's players, and every user it has seen (at least this one)
        AppRunner.await("the rating", () -> names(top).size() >= 5);
        assertTrue(names(top).containsAll(List.of("Ольга", "Мария", "Анна", "Иван", "Пётр")));
        assertEquals("Ольга", names(top).get(0));
        assertOrdered(elos(top), false);
        assertFalse(top.isSortAscending());

        shadowOf(activity).clickMenuItem(R.id.item_sort_asc);
        AppRunner.settle();
        assertEquals("Пётр", names(top).get(0));
        assertOrdered(elos(top), true);
        assertTrue(top.isSortAscending());
        // Choosing ascending order hides the ascending item and shows the descending one in its
        // place.
        assertTrue(activity.toolbar.getMenu().findItem(R.id.item_sort_desc).isVisible());
        assertFalse(activity.toolbar.getMenu().findItem(R.id.item_sort_asc).isVisible());
        shadowOf(activity).clickMenuItem(R.id.item_sort_desc);
        assertEquals("Ольга", names(top).get(0));

        ((TopPlayersAdapter) top.recyclerView.getAdapter()).filter.filter("ма");
        AppRunner.settle();
        assertEquals(List.of("Мария"), names(top));
        AppRunner.click(top.recyclerView, "Мария");
        assertNotNull(dialog(activity));
        assertNotNull(AppRunner.findText(dialog(activity).getView(), "Слово за слово"));
    }

    @Test
    public void playerDialogOfAnotherPlayerShowsChartsPagersAndMap() {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        // this phone has a map app
        android.content.pm.ResolveInfo maps = new android.content.pm.ResolveInfo();
        maps.activityInfo = new android.content.pm.ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "MapActivity";
        // Registering an activity for this geo URI lets the dialog find a map app to open. The URI
        // carries the coordinates passed to showGameInfo, written with six decimals.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:55.750000,37.610000")), maps);
        activity.showGameInfo(2001, "Мария", "Слово за слово", null, 1610, 55.75, 37.61, 16.2, "4 min");
        AppRunner.settle();
        PlayerDialog player = dialog(activity);
        // The charts and pagers are filled in from separate server answers, so the test waits for
        // all five before checking any of them.
        AppRunner.await("the charts and pagers", () -> player.mPieChart.getData() != null && player.mVersusChart.getData() != null
                && player.mBarChart.getData() != null && player.mLongestPager.getVisibility() == View.VISIBLE
                && player.mFinishedPager.getVisibility() == View.VISIBLE);
        // Мария won a seeded game against every user the server has seen; Анна lost it
        assertEquals(3, pie(player.mPieChart).size());
        // There are three pie slices, and the first is a won count that is not zero.
        assertTrue(pie(player.mPieChart).get(0).startsWith("won: ") && !pie(player.mPieChart).get(0).equals("won: 0"));
        assertEquals(List.of("won: 0", "lost: 1", "draw: 0"), pie(player.mVersusChart));
        // one bar per word length, each label naming its bar
        List<e.c.a.a.e.c_2> bars = player.mBarChart.getData().getDataSet().getValues();
        assertEquals(player.mBarLabels.labels.size(), bars.size());
        // Every bar's x value is formatted by mBarLabels, and each resulting label ends in
        // "letters".
        for (e.c.a.a.e.c_2 bar : bars) assertTrue(player.mBarLabels.getFormattedValue(bar.getX()).endsWith("letters"));
        assertTrue(player.mFinishedPager.getAdapter().a() >= 1);
        assertNotNull(player.mFinishedTabLayout.getTabAt(0));

        player.getView().findViewById(R.id.fab).performClick();
        // The map button starts a geo intent, which resolves through the map app registered above.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo", map.getData().getScheme());
        player.getView().findViewById(R.id.closeBtn).performClick();
        AppRunner.settle();
        assertNull(dialog(activity));
    }

    @Test
    public void ownStatsFromTheDrawerAskNoVersusAndEmptyAnswersLeaveNoCharts() {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        AppRunner.clickDrawerItem(activity, "Game statistics");
        PlayerDialog own = dialog(activity);
        // Statistics opened from the drawer belong to the signed-in user, so the dialog's uid is
        // the one from the config.
        assertEquals(activity.gameViewModel.config.getValue().userId, own.mPlayerUid);
        AppRunner.await("the own charts", () -> own.mPieChart.getData() != null && own.mFinishedPager.getVisibility() == View.VISIBLE);
        assertEquals(List.of("won: 1", "lost: 1", "draw: 1"), pie(own.mPieChart));
        assertEquals(3, own.mFinishedPager.getAdapter().a());
        // The player's own dialog asks for no head-to-head record, so the versus chart never gets
        // data.
        assertNull(own.mVersusChart.getData());
        activity.onBackPressed();
        assertNull(dialog(activity));

        // a player the server knows nothing of: the dialog stays, without charts or lists
        activity.showGameInfo(999999, "Никто", null, null, 1500, null, null, null, null);
        PlayerDialog nobody = dialog(activity);
        // The app runs through ten await rounds before the checks, giving any answer about this
        // player time to arrive.
        for (int i = 0; i < 10; i++) AppRunner.await("a moment", () -> true);
        assertNotNull(dialog(activity));
        // Without data the finished-games pager and the bar chart stay hidden, and the dialog
        // itself stays open.
        assertEquals(View.GONE, nobody.mFinishedPager.getVisibility());
        assertEquals(View.GONE, nobody.mBarChart.getVisibility());
    }
}
