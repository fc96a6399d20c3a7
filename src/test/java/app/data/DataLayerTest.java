/*
 * Robolectric tests of the data layer, each on a freshly opened WordsDatabase. They write games,
 * moves and chats through AppDao and read them back through LiveData queries. game builds a game
 * object shaped like the server's, and games parses such objects into GameState rows. observe and
 * AppRunner.settle drain the query executor and the main looper, so reads see the earlier writes.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import de.evlera.AppRunner;
import de.evlera.database.WordsDatabase;
import de.evlera.slova.viewmodel.GameViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;
    private AppDao dao;

    @Before
    public void openDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singleton is static and outlives one test's application, so it is cleared to make
        // getInstance open a database for this test.
        WordsDatabase.instance = null;
        dao = WordsDatabase.getInstance(app).getWordDao();
        // Lets the dictionary import queued by getInstance finish before any test reads words.
        AppRunner.settle();
    }

    static <T> T observe(LiveData<T> live) throws Exception {
        // An empty observer makes the LiveData active, and settle runs the queued query and posts
        // its value before getValue reads it.
        live.observeForever(value -> { });
        AppRunner.settle();
        return live.getValue();
    }

    public static JSONObject game(int gid, int played1, int played2) throws Exception {
        JSONArray letters = new JSONArray();
        JSONArray values = new JSONArray();
        for (int row = 0; row < 15; row++) {
            JSONArray letterRow = new JSONArray();
            JSONArray valueRow = new JSONArray();
            for (int col = 0; col < 15; col++) {
                // Puts КОТ across row 7, columns 6 to 8. Column 7 takes substring(1, 2), the О
                // that the first test checks at letters[7][7]. Every other cell is JSON null with
                // value 0.
                letterRow.put(row == 7 && col >= 6 && col <= 8 ? "КОТ".substring(col - 6, col - 5) : JSONObject.NULL);
                valueRow.put(row == 7 && col >= 6 && col <= 8 ? 2 : 0);
            }
            letters.put(letterRow);
            values.put(valueRow);
        }
        // hand1 is one string of seven letters, which GameState is expected to split into single
        // letters.
        return new JSONObject()
                .put("gid", gid).put("bid", 1).put("player1", 10).put("player2", 20)
                .put("score1", 7).put("score2", 3).put("played1", played1).put("played2", played2)
                .put("given1", "Анна").put("given2", "Борис").put("hand1", "АБВГДЕЖ").put("pilelen", 80)
                .put("tiles", new JSONArray().put(new JSONObject().put("col", 6).put("row", 7).put("value", 2).put("letter", "К")))
                .put("letters", letters).put("values", values);
    }

    static List<GameState> games(JSONObject... objects) throws Exception {
        List<GameState> list = new ArrayList<>();
        for (JSONObject object : objects) list.add(new GameState(object));
        return list;
    }

    @Test
    public void gamesFromJsonComeBackWithTheirFields() throws Exception {
        JSONArray array = new JSONArray().put(game(1, 2, 2)).put(game(2, 3, 2));
        List<GameState> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(new GameState(array.getJSONObject(i)));
        dao.replaceGames(list);

        // The test expects the rows back in gameId order, with game 1 first.
        List<GameState> stored = observe(dao.getLiveAllGames());
        assertEquals(2, stored.size());
        GameState first = stored.get(0);
        assertEquals(1, first.gameId);
        assertEquals(1, first.boardId);
        assertEquals("Борис", first.given2);
        assertEquals(Arrays.asList("А", "Б", "В", "Г", "Д", "Е", "Ж"), first.hand1);
        assertEquals("О", first.letters[7][7]);
        assertEquals(2, first.values[7][8]);
        assertEquals("К", first.tiles.get(0).letter);
        assertEquals(80, first.pileLength);
        assertEquals(3, stored.get(1).played1);
    }

    @Test
    public void replaceDropsGamesNoLongerSent() throws Exception {
        LiveData<List<GameState>> live = dao.getLiveAllGames();
        dao.replaceGames(games(game(1, 1, 1), game(2, 1, 1)));
        assertEquals(2, observe(live).size());

        // Replacing with only game 2 must drop game 1 and update game 2's played1 to 2. The
        // LiveData already observed picks up the change after settle, without a new observe.
        dao.replaceGames(games(game(2, 2, 1)));
        AppRunner.settle();
        assertEquals(1, live.getValue().size());
        assertEquals(2, live.getValue().get(0).gameId);
        assertEquals(2, live.getValue().get(0).played1);
    }

    @Test
    public void movesAndChatsAreKeptPerGame() throws Exception {
        dao.replaceGames(games(game(1, 1, 1), game(2, 1, 1)));
        // The second constructor argument is what getMoves and getChats filter on: two moves go to
        // game 1 and one goes to game 2. The last array element, such as ДМ, becomes the letters
        // list.
        dao.insertMoves(Arrays.asList(
                new MoveMessage(0, 1, new JSONArray("[1, \"КОТ(6)\", \"КОТ\"]")),
                new MoveMessage(1, 1, new JSONArray("[0, \"ДОМ(5)\", \"ДМ\"]")),
                new MoveMessage(0, 2, new JSONArray("[1, \"ЛЕС(4)\", \"ЛЕС\"]"))));
        dao.insertChat(Arrays.asList(
                new ChatMessage(0, 1, new JSONArray("[1, \"привет\"]")),
                new ChatMessage(0, 2, new JSONArray("[0, \"удачи\"]"))));

        List<MoveMessage> moves = observe(dao.getMoves(1));
        assertEquals(2, moves.size());
        assertEquals("ДОМ(5)", moves.get(1).words);
        assertEquals(Arrays.asList("Д", "М"), moves.get(1).letters);
        List<ChatMessage> chats = observe(dao.getChats(2));
        assertEquals(1, chats.size());
        assertEquals("удачи", chats.get(0).message);
    }

    @Test
    public void schemaCheckPassesOnFreshDatabaseAndFailsOnChangedTable() throws Exception {
        SQLiteDatabase db = WordsDatabase.instance.getDatabase();
        // Emptying room_master_table and reopening with a fresh singleton must succeed on the
        // unchanged tables.
        db.execSQL("DELETE FROM room_master_table");
        WordsDatabase.instance = null;
        WordsDatabase.getInstance(app).getDatabase();
        AppRunner.settle();

        // db is still the first handle, so the extra column lands in the same file. The next open
        // is expected to fail with an IllegalStateException naming table_top.
        db.execSQL("ALTER TABLE table_top ADD COLUMN country TEXT");
        db.execSQL("DELETE FROM room_master_table");
        WordsDatabase.instance = null;
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> WordsDatabase.getInstance(app).getDatabase());
        assertTrue(error.getMessage().contains("table_top"));
    }

    @Test
    public void dictionaryImportFillsTableWords() throws Exception {
        // hasWord returns 1 or 0; КОТТ is absent.
        assertEquals(1, dao.hasWord("КОТ"));
        assertEquals(1, dao.hasWord("ЩУКА"));
        assertEquals(0, dao.hasWord("КОТТ"));
        assertEquals("ДОМ", observe(dao.searchWords("ДОМ")).get(0).word);
    }

    @Test
    public void selectedGameFollowsSelectedGameId() throws Exception {
        GameViewModel model = new GameViewModel(app);
        dao.replaceGames(games(game(1, 1, 1), game(2, 1, 1)));
        observe(model.selectedGame);

        // Setting id 2 and settling must switch selectedGame to game 2, whose words include the
        // КОТ that game builds.
        model.selectedGameId.k(2);
        AppRunner.settle();
        assertEquals(2, model.selectedGame.getValue().gameId);
        assertTrue(model.selectedGame.getValue().words.contains("КОТ"));

        model.selectedGameId.k(1);
        // There is no settle here: switching back to game 1 is expected to show at once.
        assertEquals(1, model.selectedGame.getValue().gameId);

        // An id with no stored game yields null rather than keeping the previous game.
        model.selectedGameId.k(9);
        assertNull(model.selectedGame.getValue());
    }
}
