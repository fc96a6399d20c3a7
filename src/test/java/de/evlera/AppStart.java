package de.evlera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (see README): starts the server stand-in, launches MainActivity as a user
 * starts the app, answers the sign-in screen with the account it is given (-Daccount=Name), waits
 * for the games, prints the texts on screen and writes pictures of it to target/screen.png and
 * target/screen-drawer.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void show(MainActivity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        final View root = activity.getWindow().getDecorView();
        final StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + "\n" + texts);
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A few frames, so that animations (the tiles moving to the rack) reach their places.
        for (int frame = 0; frame < 10; frame++) root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        AppRunner.startServer();
        final MainActivity activity = AppRunner.start();
        final ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        final String name = System.getProperty("account", "Player");
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(
                "googleSignInAccount", new GoogleSignInAccount("start-" + name, name, null, null)));
        AppRunner.await("the games", () -> activity.gameViewModel.games.getValue() != null
                && !activity.gameViewModel.games.getValue().isEmpty());
        show(activity, "screen");
        activity.leftDrawer.a_4.i.u(android.view.Gravity.START);
        show(activity, "screen-drawer");
    }
}
