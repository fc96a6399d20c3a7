package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import app.game.ui.GameFragment;
import de.slova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    static MainActivity openGame(String title) {
        MainActivity activity = ServerTest.connect(AppRunner.account("Анна"));
        AppRunner.clickDrawerItem(activity, title);
        AppRunner.await("the game screen", () -> activity.p().G(R.id.root) instanceof GameFragment);
        return activity;
    }

    @Test
    public void gameOpensFromTheDrawer() {
        MainActivity activity = openGame("Game #101");
        GameFragment game = (GameFragment) activity.p().G(R.id.root);
        assertEquals(101, activity.gameViewModel.getSelectedGameId());
        AppRunner.settle();
        System.out.println("TITLE " + activity.getTitle());
    }
}
