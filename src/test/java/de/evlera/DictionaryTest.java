/*
 * Robolectric tests that drive MainActivity through new games, the word finder and the dictionary
 * word lists. Tests that need the server start through ServerTest.connect with a fresh account,
 * and the others through AppRunner.start. Each waits with AppRunner.settle or await before
 * asserting. shipped and shippedWith read the words.csv asset, so the expected lists come from the
 * same data the app imports, and shown reads what a list's adapter holds.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.data.WordEntry;
import app.game.ui.FindWordFragment;
import app.game.ui.GameFragment2;
import app.lists.WordListAdapter;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import de.slova.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** New games, finding a word and the word lists. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    static List<String> shipped(int length) throws Exception {
        List<String> words = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("words.csv"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Each line is a word followed by '|' and more fields, and the word is the part
                // before the first '|'. A line without '|' makes indexOf return -1, and substring
                // then throws.
                String word = line.substring(0, line.indexOf('|'));
                if (word.length() == length) words.add(word);
            }
        }
        // Words keep the file's order, which the list tests compare against exactly.
        return words;
    }

    static Object icon(e.e.c.n.j_2 item) throws Exception {
        // The drawer item's current icon is read from its private field by reflection.
        java.lang.reflect.Field icon = e.e.c.n.j_2.class.getDeclaredField("icon");
        icon.setAccessible(true);
        return icon.get(item);
    }

    static View row(AlertDialog dialog, String text) {
        // findText only matches visible views, so a hidden row fails this assertion too.
        View view = AppRunner.findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    @Test
    public void newGameFromTheStartScreenArrivesInTheDrawer() {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        activity.findViewById(R.id.btnNewGame).performClick();
        AppRunner.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // without vip or grand only the first row is open
        TextView open = (TextView) row(dialog, "Board 1");
        TextView locked = (TextView) row(dialog, "Board 2");
        // The locked row is told apart only by its text colour.
        assertTrue(open.getCurrentTextColor() != locked.getCurrentTextColor());
        ((View) locked).performClick();
        AppRunner.settle();
        // Clicking a locked row must leave the dialog open.
        assertTrue(dialog.isShowing());

        ((View) open).performClick();
        assertEquals("Starting a new game (Board 1), please wait", ShadowToast.getTextOfLatestToast());
        // The test expects six seeded games for a fresh account, so a seventh, at index 6, is the
        // new game.
        AppRunner.await("the new game", () -> activity.gameViewModel.games.getValue().size() == 7);
        assertFalse(dialog.isShowing());
        int gid = activity.gameViewModel.games.getValue().get(6).gameId;
        activity.leftDrawer.a_4.i.u(android.view.Gravity.START);
        assertNotNull(AppRunner.findText(activity.leftDrawer.a_4.C, "Game #" + gid));
    }

    @Test
    public void newGameRowsOpenWithVipAndRareLettersStayLockedWithout() throws Exception {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        assertEquals(FontAwesome.Icon.faw_lock, icon(activity.rareLetter1Item));
        int uid = activity.gameViewModel.config.getValue().userId;
        // Feeds a profile message straight to the connection's listener, as if the server had sent
        // it, using the signed-in user's own uid from the config.
        BackendConnection.INSTANCE.listener.onTextMessage(null, "{\"uid\":" + uid + ",\"elo\":1600,\"vip\":\"2027-01-31\"}");
        // The profile is stored in the background, so the test waits until config shows vip before
        // checking the icon.
        AppRunner.await("the vip profile", () -> activity.gameViewModel.config.getValue().vip != null);
        assertEquals(FontAwesome.Icon.faw_lock_open, icon(activity.rareLetter1Item));
        activity.sendNewGame(null);
        AppRunner.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int color = ((TextView) row(dialog, "Board 1")).getCurrentTextColor();
        for (String board : new String[]{"Board 2", "Board 3", "Board 4"}) {
            // With vip, every row must share Board 1's colour, so none is shown as locked.
            assertEquals(board, color, ((TextView) row(dialog, board)).getCurrentTextColor());
        }
    }

    @Test
    public void findWordLooksUpTheDictionaryAndRefusesOthers() {
        MainActivity activity = AppRunner.start();
        AppRunner.clickDrawerItem(activity, "Find a word");
        FindWordFragment find = (FindWordFragment) activity.p().G(R.id.root);
        assertEquals("Find a word", activity.getTitle().toString());

        // Leading and trailing spaces and lower case are expected to still find КОТ.
        find.inputText.setText(" кот ");
        AppRunner.await("the explanation", () -> find.resultText.getText().length() > 0);
        assertTrue(find.resultText.getText().toString().contains("кошки"));
        assertTrue(find.removeButton.isEnabled());

        find.inputText.setText("КОТЫЫ");
        AppRunner.await("the missing word", () -> "The word is not in the dictionary".contentEquals(find.resultText.getText()));
        assertTrue(find.addButton.isEnabled());
        find.addButton.performClick();
        // The add button starts an intent that carries the mail itself in EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Please add the word КОТЫЫ", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The first entry of the obscene array must get neither a result nor an enabled add
        // button.
        String obscene = activity.getResources().getStringArray(R.array.obscene)[0];
        find.inputText.setText(obscene);
        AppRunner.settle();
        assertEquals("", find.resultText.getText().toString());
        assertFalse(find.addButton.isEnabled());
        // Clearing the input must clear the result too.
        find.inputText.setText("");
        AppRunner.settle();
        assertEquals("", find.resultText.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.item_help);
        assertTrue(activity.p().G(R.id.root) instanceof app.game.ui.WebPageFragment);
    }

    static List<String> shown(GameFragment2 list) {
        List<String> words = new ArrayList<>();
        // Reads the adapter's current items, so a filter or sort shows here once settled.
        for (WordEntry entry : ((WordListAdapter) list.recyclerView.getAdapter()).items.f) words.add(entry.word);
        return words;
    }

    static GameFragment2 openList(MainActivity activity, String item, int size) {
        AppRunner.clickDrawerItem(activity, item);
        GameFragment2 list = (GameFragment2) activity.p().G(R.id.root);
        // Waits until the list holds as many words as the asset has for it, since the list fills
        // in the background.
        AppRunner.await(item, () -> shown(list).size() == size);
        return list;
    }

    @Test
    public void wordListsHoldTheDictionarysWordsSortedAndSearched() throws Exception {
        MainActivity activity = AppRunner.start();
        List<String> two = shipped(2);
        GameFragment2 list = openList(activity, "Two-letter words", two.size());
        assertEquals("Two-letter words", activity.getTitle().toString());
        assertEquals(two, shown(list));

        // Descending must be the exact reverse of the file order, and ascending must restore it.
        shadowOf(activity).clickMenuItem(R.id.item_sort_desc);
        List<String> reversed = new ArrayList<>(two);
        java.util.Collections.reverse(reversed);
        assertEquals(reversed, shown(list));
        shadowOf(activity).clickMenuItem(R.id.item_sort_asc);
        assertEquals(two, shown(list));

        List<String> three = shipped(3);
        list = openList(activity, "Three-letter words", three.size());
        assertEquals(three, shown(list));
        ((WordListAdapter) list.recyclerView.getAdapter()).getFilter().filter("ко");
        AppRunner.settle();
        for (String word : shown(list)) assertTrue(word, word.contains("К") && word.contains("О"));
        assertTrue(shown(list).contains("КОТ"));

        // shippedWith counts the words of every length from 2 to 9, the range this list is
        // expected to cover.
        list = openList(activity, "Words with Ф", (int) shippedWith("Ф"));
        for (String word : shown(list)) assertTrue(word.contains("Ф"));

        // an edited explanation is new content of the same word, and equal words hash alike
        WordEntry kot = new WordEntry("КОТ", "a"), edited = new WordEntry("КОТ", "b");
        assertTrue(WordEntry.DIFF_CALLBACK.areItemsTheSame(kot, edited));
        assertFalse(WordEntry.DIFF_CALLBACK.areContentsTheSame(kot, edited));
        assertEquals(1, new java.util.HashSet<>(List.of(kot, edited)).size());
    }

    static long shippedWith(String letter) throws Exception {
        long count = 0;
        // Rereads the asset once per length, 8 times in all.
        for (int n = 2; n <= 9; n++) for (String w : shipped(n)) if (w.contains(letter)) count++;
        return count;
    }
}
