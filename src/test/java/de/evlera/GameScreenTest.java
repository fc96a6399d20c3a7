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
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        // The phone's media volume is up.
        android.media.AudioManager audio = (android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 8, 0);
        AppRunner.clickDrawerItem(activity, "Game #" + activity.gameViewModel.games.getValue().get(index).gameId);
        AppRunner.await("the game screen", () -> game(activity) != null && game(activity).gameView.game != null);
        frames(game(activity).gameView);
        return activity;
    }

    static GameFragment game(MainActivity activity) {
        return activity.p().G(R.id.root) instanceof GameFragment ? (GameFragment) activity.p().G(R.id.root) : null;
    }

    /** Draws a few frames, as the screen would, so that tiles reach their places. */
    static void frames(GameView view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) view.draw(new Canvas(bitmap));
    }

    static float[] map(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    static void touch(GameView view, int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the rack's tile with this letter onto the board cell by touch, as a finger does. */
    static void drag(GameView view, String letter, int col, int row) {
        Tile from = null;
        for (Tile tile : view.hand.tiles) if (tile.label.letter.equals(letter)) from = tile;
        assertNotNull("no " + letter + " in the rack", from);
        float[] start = map(view.hand.tileMatrix, from.centerX(), from.centerY());
        float[] end = map(view.board.matrix, (col + 1.5f) * BoardDrawable.cellSize, (row + 1.5f) * BoardDrawable.cellSize);
        touch(view, MotionEvent.ACTION_DOWN, start);
        touch(view, MotionEvent.ACTION_MOVE, end);
        touch(view, MotionEvent.ACTION_UP, end);
        AppRunner.settle();
        frames(view);
    }

    static String hint(MainActivity activity) {
        AppRunner.await("the score", () -> ((TextView) activity.findViewById(R.id.gameHint)).getText().length() > 0);
        return ((TextView) activity.findViewById(R.id.gameHint)).getText().toString();
    }

    static GameState selected(MainActivity activity) {
        return activity.gameViewModel.selectedGame.getValue();
    }

    /** Opens the right drawer from the menu and clicks its item with this text. */
    static void rightDrawerItem(MainActivity activity, String text) {
        shadowOf(activity).clickMenuItem(R.id.item_right_menu);
        assertTrue(activity.rightDrawer.c());
        AppRunner.click(activity.rightDrawer.a_4.C, text);
    }

    static AlertDialog dialog() {
        AppRunner.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Plays КОТ down column 9 through the last О of СЛОВО in the first seeded game. */
    static GameView playKot(MainActivity activity) {
        GameView view = game(activity).gameView;
        drag(view, "К", 9, 6);
        drag(view, "Т", 9, 8);
        return view;
    }

    @Test
    public void gameOpensFromTheDrawerWithBoardAndRack() {
        MainActivity activity = openGame(0);
        GameView view = game(activity).gameView;
        assertEquals(activity.gameViewModel.games.getValue().get(0).gameId, activity.gameViewModel.getSelectedGameId());
        assertEquals(9, view.board.placedTiles.size());
        assertEquals(7, view.hand.tiles.size());
        assertEquals("10:9", activity.getTitle().toString());
    }

    @Test
    public void gameOpensFromAnIntent() {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        int gid = activity.gameViewModel.games.getValue().get(2).gameId;
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://game-server.example/?gid=" + gid)));
        AppRunner.await("the game screen", () -> game(activity) != null && game(activity).gameView.game != null
                && game(activity).gameView.game.gameId == gid);
    }

    @Test
    public void draggedTilesAreScoredAndBackTakesTheLastOne() {
        MainActivity activity = openGame(0);
        GameView view = playKot(activity);
        assertEquals(2, view.board.removedTiles.size());
        assertEquals(5, view.hand.tiles.size());
        assertEquals("КОТ(4)", hint(activity));
        assertEquals("4", view.board.blueLabel.text);
        assertTrue(shadowOf(game(activity).soundPool).wasResourcePlayed(R.raw.tap));

        activity.onBackPressed();
        AppRunner.settle();
        assertEquals(1, view.board.removedTiles.size());
        assertEquals(6, view.hand.tiles.size());
    }

    @Test
    public void playSendsTheTilesAndTheServerRecordsTheMove() {
        MainActivity activity = openGame(0);
        playKot(activity);
        hint(activity);
        game(activity).fab.performClick();
        AlertDialog play = dialog();
        assertEquals("КОТ(4)", shadowOf(play).getMessage().toString());
        play.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        rightDrawerItem(activity, "Recall letters");
        frames(view);
        assertEquals(0, view.board.removedTiles.size());
        assertEquals(7, view.hand.tiles.size());

        rightDrawerItem(activity, "Shuffle letters");
        StringBuilder letters = new StringBuilder();
        for (Tile tile : view.hand.tiles) letters.append(tile.label.letter);
        char[] sorted = letters.toString().toCharArray();
        java.util.Arrays.sort(sorted);
        assertEquals("ААИКНРТ", new String(sorted));
        assertTrue(shadowOf(game(activity).soundPool).wasResourcePlayed(R.raw.shuffle));
    }
}
