/*
 * Robolectric tests that drive the game screen the way a user does. Each test signs in as Анна
 * against the test server, opens a seeded game from the drawer, drags rack tiles onto the board
 * with synthetic touches, and then checks the hint text, the board's tile lists and the game state
 * the view model holds. The helpers build on each other: openGame waits for a loaded GameView,
 * drag maps rack and board coordinates through the view's matrices and replays a down, move, up
 * gesture, and hint lets the view model's executor drain before reading the hint. board() pushes a
 * hand-built game through the backend listener, so the move-rule tests start from known boards.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.data.GameState;
import app.game.BoardDrawable;
import app.game.Tile;
import app.game.ui.GameFragment;
import de.slova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /** Opens the seeded game with this index (0: your move on СЛОВО/ДОСКА, 1: a new board) from the drawer. */
    static MainActivity openGame(int index) {
        // Every test in this class runs as Анна. The seeded games are looked up in the games list
        // by index, so index 0 and index 1 must stay in the order the server seeds them.
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        // The phone's media volume is up.
        android.media.AudioManager audio = (android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 8, 0);
        AppRunner.clickDrawerItem(activity, "Game #" + activity.gameViewModel.games.getValue().get(index).gameId);
        // The screen counts as open only once the fragment is present and its GameView has a game
        // bound. Drawing before that point would draw an empty board.
        AppRunner.await("the game screen", () -> game(activity) != null && game(activity).gameView.game != null);
        frames(game(activity).gameView);
        return activity;
    }

    static GameFragment game(MainActivity activity) {
        // Returns null rather than throwing when the lookup on R.id.root gives some other
        // fragment. Callers can then poll with it inside await conditions.
        return activity.p().G(R.id.root) instanceof GameFragment ? (GameFragment) activity.p().G(R.id.root) : null;
    }

    /** Draws a few frames, as the screen would, so that tiles reach their places. */
    static void frames(GameView view) {
        // Bitmap.createBitmap rejects zero sizes, and a view that has not been laid out reports a
        // width and height of 0. Clamping to at least 1 keeps the draw loop usable before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // Ten draws give tile animations enough frames to finish moving. Assertions on tile
        // positions or lists that run after fewer frames could see tiles still in motion.
        for (int i = 0; i < 10; i++) view.draw(new Canvas(bitmap));
    }

    static float[] map(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    static void touch(GameView view, int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and the meta state is 0. The point is in
        // view coordinates, as mapped by the callers.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the MotionEvent pool once the view has handled it synchronously.
        event.recycle();
    }

    /** Drags the rack's tile with this letter onto the board cell by touch, as a finger does. */
    static void drag(GameView view, String letter, int col, int row) {
        Tile from = null;
        // If the rack holds the letter twice, the last matching tile wins, because the loop keeps
        // overwriting from.
        for (Tile tile : view.hand.tiles) if (tile.label.letter.equals(letter)) from = tile;
        assertNotNull("no " + letter + " in the rack", from);
        // Tile centres are in the rack's own space, so tileMatrix maps them to view pixels before
        // they are touched.
        float[] start = map(view.hand.tileMatrix, from.centerX(), from.centerY());
        // The target is the centre of the cell one step past col and row in board space. For col 9
        // the x is 10.5 cells, so board column 0 starts one cell in from the board origin.
        // board.matrix then maps this point to view pixels.
        float[] end = map(view.board.matrix, (col + 1.5f) * BoardDrawable.cellSize, (row + 1.5f) * BoardDrawable.cellSize);
        touch(view, MotionEvent.ACTION_DOWN, start);
        touch(view, MotionEvent.ACTION_MOVE, end);
        touch(view, MotionEvent.ACTION_UP, end);
        // Settling and then drawing lets any dialog, hint update or tile animation triggered by
        // the drop complete before the caller asserts.
        AppRunner.settle();
        frames(view);
    }

    static String hint(MainActivity activity) {
        try {
            // The words are looked up in the dictionary on the view model's own thread.
            activity.gameViewModel.executor.submit(() -> { }).get();
        } catch (Exception e) {
            // Interruption or a task failure is turned into a test failure instead of being passed
            // back to the caller.
            throw new AssertionError(e);
        }
        AppRunner.settle();
        return ((TextView) activity.findViewById(R.id.gameHint)).getText().toString();
    }

    static GameState selected(MainActivity activity) {
        return activity.gameViewModel.selectedGame.getValue();
    }

    /** Opens the right drawer from the menu and clicks its item with this text. */
    static void rightDrawerItem(MainActivity activity, String text) {
        shadowOf(activity).clickMenuItem(R.id.item_right_menu);
        // The menu item must have opened the right drawer before any item in it is clicked.
        assertTrue(activity.rightDrawer.c());
        AppRunner.click(activity.rightDrawer.a_4.C, text);
    }

    static AlertDialog dialog() {
        AppRunner.settle();
        // Returns the most recently shown dialog. The cast fails if that dialog is not an
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Plays КОТ down column 9 through the last О of СЛОВО in the first seeded game. */
    static GameView playKot(MainActivity activity) {
        GameView view = game(activity).gameView;
        // The seeded О sits at row 7, column 9, so К above it and Т below it spell КОТ down the
        // column.
        drag(view, "К", 9, 6);
        drag(view, "Т", 9, 8);
        return view;
    }

    @Test
    public void gameOpensFromTheDrawerWithBoardAndRack() {
        MainActivity activity = openGame(0);
        GameView view = game(activity).gameView;
        assertEquals(activity.gameViewModel.games.getValue().get(0).gameId, activity.gameViewModel.getSelectedGameId());
        // The first seeded game starts with 9 tiles on the board and a full rack of 7.
        assertEquals(9, view.board.placedTiles.size());
        assertEquals(7, view.hand.tiles.size());
        assertEquals("10:9", activity.getTitle().toString());
    }

    @Test
    public void gameOpensFromAnIntent() {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        int gid = activity.gameViewModel.games.getValue().get(2).gameId;
        // The game id travels as the gid query parameter of a VIEW intent. Index 2 is used so that
        // the screen has to switch to a game the drawer did not open.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://game-server.example/?gid=" + gid)));
        AppRunner.await("the game screen", () -> game(activity) != null && game(activity).gameView.game != null
                && game(activity).gameView.game.gameId == gid);
    }

    @Test
    public void draggedTilesAreScoredAndBackTakesTheLastOne() {
        MainActivity activity = openGame(0);
        GameView view = playKot(activity);
        // Two tiles have left the rack: 7 minus 2 leaves 5. The score shown in the hint and on the
        // blue label is 4.
        assertEquals(2, view.board.newTiles.size());
        assertEquals(5, view.hand.tiles.size());
        assertEquals("КОТ(4)", hint(activity));
        assertEquals("4", view.board.blueLabel.text);
        assertTrue(shadowOf(game(activity).soundPool).wasResourcePlayed(R.raw.tap));

        // Back takes only the most recently placed tile, Т, off the board: 2 new tiles become 1,
        // and the rack goes back up to 6.
        activity.onBackPressed();
        AppRunner.settle();
        assertEquals(1, view.board.newTiles.size());
        assertEquals(6, view.hand.tiles.size());
    }

    @Test
    public void playSendsTheTilesAndTheServerRecordsTheMove() {
        MainActivity activity = openGame(0);
        playKot(activity);
        // The hint has to be computed first, because the play dialog shows the same text, КОТ(4).
        hint(activity);
        game(activity).fab.performClick();
        AlertDialog play = dialog();
        assertEquals("КОТ(4)", shadowOf(play).getMessage().toString());
        play.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // played1 reaching 2 means the server has recorded the move. The letters grid is indexed
        // [row][col], and the rack is refilled to 7.
        AppRunner.await("the recorded move", () -> selected(activity).played1 == 2);
        assertEquals("К", selected(activity).letters[6][9]);
        assertEquals("Т", selected(activity).letters[8][9]);
        assertEquals(7, selected(activity).hand1.size());
    }

    @Test
    public void skipReachesTheServer() {
        MainActivity activity = openGame(0);
        rightDrawerItem(activity, "Skip move");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.await("the skipped move", () -> selected(activity).played1 == 2);
    }

    @Test
    public void swapSendsTheChosenLetters() {
        MainActivity activity = openGame(1);
        assertEquals("ФИШКАОТ", String.join("", selected(activity).hand1));
        rightDrawerItem(activity, "Swap letters");
        AlertDialog swap = dialog();
        // Item 0 is the rack's first letter, Ф. After the swap it is gone and a new А is appended:
        // ФИШКАОТ becomes ИШКАОТА.
        shadowOf(swap).clickOnItem(0);
        swap.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.await("the swap", () -> selected(activity).played1 == 1);
        assertEquals("ИШКАОТА", String.join("", selected(activity).hand1));
    }

    @Test
    public void resignEndsTheGame() {
        MainActivity activity = openGame(0);
        rightDrawerItem(activity, "Resign game");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.await("the resignation", () -> selected(activity).finished == 1);
        assertEquals("lost", selected(activity).state1);
    }

    @Test
    public void shuffleKeepsTheLettersAndRecallTakesTilesBack() {
        MainActivity activity = openGame(0);
        GameView view = playKot(activity);
        // Recalling before the shuffle puts all 7 letters back in the rack, so the shuffled rack
        // can be compared as a whole.
        rightDrawerItem(activity, "Recall letters");
        frames(view);
        assertEquals(0, view.board.newTiles.size());
        assertEquals(7, view.hand.tiles.size());

        rightDrawerItem(activity, "Shuffle letters");
        StringBuilder letters = new StringBuilder();
        for (Tile tile : view.hand.tiles) letters.append(tile.label.letter);
        // Sorting makes the check independent of the order the shuffle produced, so only the
        // letter multiset has to match.
        char[] sorted = letters.toString().toCharArray();
        java.util.Arrays.sort(sorted);
        assertEquals("*АИКНРТ", new String(sorted));
        assertTrue(shadowOf(game(activity).soundPool).wasResourcePlayed(R.raw.shuffle));
    }

    @Test
    public void wildcardTakesTheChosenLetterAndCancelPutsItBack() {
        MainActivity activity = openGame(0);
        GameView view = game(activity).gameView;
        drag(view, "*", 9, 6);
        AlertDialog choose = dialog();
        // Dropping the wildcard opens a letter chooser. Picking К makes the word КОТ, which scores
        // two points less than with the rack's real К.
        AppRunner.click(choose.getWindow().getDecorView(), "К");
        drag(view, "Т", 9, 8);
        assertEquals("КОТ(2)", hint(activity));

        view.returnTilesToHand();
        drag(view, "*", 9, 6);
        // Cancelling the chooser returns the wildcard to the rack instead of leaving a blank tile
        // on the board. The board then has no new tiles and the rack is back to 7.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.settle();
        assertEquals(0, view.board.newTiles.size());
        assertEquals(7, view.hand.tiles.size());
    }

    @Test
    public void shareWritesTheBoardAndOffersIt() throws Exception {
        MainActivity activity = openGame(0);
        rightDrawerItem(activity, "Share game");
        Intent chooser = null;
        // The image is written in the background, so the loop polls up to 100 times at 50 ms,
        // about five seconds in all, and settles between checks.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            AppRunner.settle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        // The chooser intent wraps the actual SEND intent in EXTRA_INTENT, and that inner intent
        // carries the PNG through the file provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        android.net.Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("de.slova.myfileprovider", png.getAuthority());
        assertTrue(png.getPath().startsWith("/shared/game_"));
        java.io.File[] files = new java.io.File(activity.getFilesDir(), "shared").listFiles();
        // Exactly one file in files/shared shows that one share writes one image, and a non-empty
        // file shows the image was actually written.
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }

    @Test
    public void chatSendsMessagesAndLocksAfterTenInARow() {
        MainActivity activity = openGame(0);
        GameFragment game = game(activity);
        shadowOf(activity).clickMenuItem(R.id.item_chat);
        assertEquals(android.view.View.VISIBLE, game.chatLayout.getVisibility());
        // The seeded chat ends with one own message: nine more make ten in a row.
        for (int i = 1; i <= 9; i++) {
            assertTrue(game.messageEdit.isEnabled());
            game.messageEdit.setText("Привет " + i);
            // Even rounds use the send button and odd rounds use the keyboard's DONE action, so
            // both send paths are covered.
            if (i % 2 == 0) game.sendButton.performClick();
            else game.messageEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            // The chat holds 2 seeded messages, so after round i the list should show 2 + i
            // entries.
            final int expected = 2 + i;
            AppRunner.await("chat " + i, () -> game.chatRecyclerView.getAdapter().a() == expected);
        }
        assertTrue(!game.messageEdit.isEnabled());
        assertTrue(!game.sendButton.isEnabled());
        assertNotNull(AppRunner.findText(game.chatRecyclerView, "Привет 9"));
    }

    @Test
    public void movesListShowsTheGamesMoves() {
        MainActivity activity = openGame(0);
        GameFragment game = game(activity);
        shadowOf(activity).clickMenuItem(R.id.item_moves);
        assertEquals(android.view.View.VISIBLE, game.movesRecyclerView.getVisibility());
        // The seeded game has two moves. The first one shows СЛОВО(6) together with its letters.
        AppRunner.await("the moves", () -> game.movesRecyclerView.getAdapter().a() == 2);
        assertNotNull(AppRunner.findText(game.movesRecyclerView, "СЛОВО(6)\nС, Л, О, В, О"));
        // The moves item works as a toggle: a second click brings the game layout back.
        shadowOf(activity).clickMenuItem(R.id.item_moves);
        assertEquals(android.view.View.VISIBLE, game.gameLayout.getVisibility());
    }

    @Test
    public void rightDrawerShowsOpponentWithTickingTimeAndEnabledActions() {
        MainActivity activity = openGame(0);
        shadowOf(activity).clickMenuItem(R.id.item_right_menu);
        android.view.View drawer = activity.rightDrawer.a_4.C;
        assertNotNull(AppRunner.findText(drawer, "Мария"));
        TextView expire = (TextView) drawer.findViewById(R.id.expire);
        String before = expire.getText().toString();
        assertTrue(before, before.length() > 0);
        // The countdown text must change without any input, which shows that a per-second update
        // is running.
        AppRunner.await("the next second", () -> !expire.getText().toString().equals(before));
        assertTrue(game(activity).skipMoveAction.c);
        assertTrue(!game(activity).recallAction.c);
        playKot(activity);
        assertTrue(game(activity).recallAction.c);
        // the open drawer's countdown ends with the activity
        assertTrue(activity.handler.hasCallbacks(activity.countdownRunnable));
        // Recreating the activity must remove the pending countdown callback, so that it does not
        // keep running for a destroyed activity.
        activity.recreate();
        AppRunner.settle();
        assertTrue(!activity.handler.hasCallbacks(activity.countdownRunnable));
    }

    // ---- the rules evaluateMove rests on, on boards the server sends ----

    /** Sends the open game anew from the server with this rack and these words on the board. */
    static GameView board(MainActivity activity, String hand, Object[]... words) throws Exception {
        GameState open = selected(activity);
        org.json.JSONArray letters = new org.json.JSONArray();
        org.json.JSONArray values = new org.json.JSONArray();
        // The grid is 15 by 15 and indexed [row][col]. Each word is {row, col, "v" or "h", word}:
        // "v" runs down the rows and anything else runs across. For {7, 6, "h", "КОТ"}, К goes to
        // [7][6], О to [7][7] and Т to [7][8]. A later word overwrites an earlier word's cells
        // where they overlap.
        String[][] grid = new String[15][15];
        for (Object[] w : words) {
            String word = (String) w[3];
            for (int i = 0; i < word.length(); i++) {
                grid["v".equals(w[2]) ? (int) w[0] + i : (int) w[0]]["v".equals(w[2]) ? (int) w[1] : (int) w[1] + i] = word.substring(i, i + 1);
            }
        }
        for (String[] row : grid) {
            org.json.JSONArray l = new org.json.JSONArray();
            org.json.JSONArray v = new org.json.JSONArray();
            for (String cell : row) {
                l.put(cell == null ? org.json.JSONObject.NULL : cell);
                // Empty cells are sent as JSON null with value 0. Every placed letter needs an
                // entry in GameUtils.letterValues, because a missing entry is unboxed to int here
                // and throws.
                v.put(cell == null ? 0 : app.game.GameUtils.letterValues.get(cell));
            }
            letters.put(l);
            values.put(v);
        }
        org.json.JSONObject game = new org.json.JSONObject().put("gid", open.gameId).put("bid", 1)
                .put("player1", open.player1).put("player2", open.player2).put("given1", open.given1)
                .put("score1", 0).put("score2", 0).put("played1", 5).put("played2", 5).put("chat1", words.length)
                .put("hand1", hand).put("letters", letters).put("values", values);
        // The message enters through the backend listener with a null socket, just as a server
        // push would.
        BackendConnection.INSTANCE.listener.onTextMessage(null, new org.json.JSONObject().put("game", game).toString());
        // played1 is set to 5 so the wait can tell this game apart from the seeded one. The wait
        // also requires the rack to match before the view is used.
        AppRunner.await("the new board", () -> selected(activity).played1 == 5 && String.join("", selected(activity).hand1).equals(hand));
        GameView view = game(activity).gameView;
        frames(view);
        return view;
    }

    @Test
    public void firstMoveCoversTheStarInOneLineAndSevenTilesAddFifteen() throws Exception {
        MainActivity activity = openGame(1);
        GameView view = board(activity, "ТЕЛЕФОН");
        drag(view, "Т", 7, 7);
        // A single tile on the star leaves only the opening prompt.
        assertEquals("Drag your tiles to the board", hint(activity));
        view.returnTilesToHand();
        drag(view, "Т", 3, 6);
        drag(view, "Е", 4, 6);
        // Tiles in row 6 miss the star at [7][7].
        assertEquals("The first word must cover the star in the centre", hint(activity));
        view.returnTilesToHand();
        drag(view, "Т", 7, 7);
        drag(view, "Е", 9, 7);
        // Т at column 7 and Е at column 9 leave column 8 empty. The gap alone is enough to fail
        // the one-line rule.
        assertEquals("New tiles must be in one line", hint(activity));
        view.returnTilesToHand();
        String word = "ТЕЛЕФОН";
        for (int i = 0; i < word.length(); i++) drag(view, word.substring(i, i + 1), 3 + i, 7);
        // Т on a double letter, Ф on the double-word star: (2+1+2+1+10+1+1) * 2 + 15
        assertEquals("ТЕЛЕФОН(36)+15", hint(activity));
        assertEquals("51", view.board.blueLabel.text);
    }

    @Test
    public void laterMovesTouchOldTilesScoreOnlyNewBonusesAndNeedKnownNewWords() throws Exception {
        MainActivity activity = openGame(1);
        GameView view = board(activity, "ТНКОЛЕС", new Object[]{7, 6, "h", "КОТ"});
        drag(view, "Л", 0, 0);
        assertEquals("New tiles must touch the tiles on the board", hint(activity));
        view.returnTilesToHand();
        // ТОН down through the О of КОТ on the double-word star: the star counts for КОТ only
        drag(view, "Т", 7, 6);
        drag(view, "Н", 7, 8);
        // Т at [6][7] and Н at [8][7] pass through the old О at [7][7]. The star under that О was
        // already used, so ТОН scores a plain 3.
        assertEquals("ТОН(3)", hint(activity));
        view.returnTilesToHand();
        drag(view, "Н", 9, 7);
        // Н right after the old Т spells КОТН. An unknown word shows without a score, and the blue
        // label stays null.
        assertEquals("КОТН", hint(activity));
        assertEquals(null, view.board.blueLabel.text);
        view.returnTilesToHand();
        // КОТ again, down to the Т of the old КОТ
        drag(view, "К", 8, 5);
        // К at [5][8] and О at [6][8] sit above the old Т at [7][8]. Together they spell КОТ down
        // column 8, a word already on the board.
        drag(view, "О", 8, 6);
        assertEquals("The word КОТ is already on the board", hint(activity));
    }
}
