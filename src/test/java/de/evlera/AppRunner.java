package de.evlera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.SocialAccount;
import de.evlera.database.WordsDatabase;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a user does and waits for what it does in the background. */
public final class AppRunner {

    static MainActivity start(SocialAccount... accounts) {
        return start(true, accounts);
    }

    /** Starts the app on a phone with or without Play services. */
    static MainActivity start(boolean playServices, SocialAccount... accounts) {
        if (accounts.length > 0) startServer();
        Application app = RuntimeEnvironment.getApplication();
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(app.getPackageManager()).installPackage(gms);
        }
        // An installed app is signed; the help item logs the signatures.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        // Statics outlive one test's application: drop an earlier test's connection and open this
        // test's own database.
        if (BackendConnection.INSTANCE.mWs != null) BackendConnection.INSTANCE.mWs.disconnect();
        BackendConnection.INSTANCE.mWs = null;
        WordsDatabase.instance = null;
        // On a device the Facebook SDK's init provider runs at start-up.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        WordsDatabase.getInstance(app);
        for (SocialAccount account : accounts) WordsDatabase.getDao().insertAccount(account);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    private static Process server;

    /** Starts the server stand-in (stubs/server) once for this JVM and waits until it listens. */
    static synchronized void startServer() {
        if (server == null) {
            try {
                server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                        System.getProperty("java.class.path"), "server.GameServer", "443",
                        "target/server/server.p12", "changeit").inheritIO().start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            try (java.net.Socket socket = new java.net.Socket("127.0.0.1", 443)) {
                return;
            } catch (java.io.IOException notYet) {
                assertTrue("the server stand-in does not listen", System.currentTimeMillis() < end);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** A signed-in Google account of its own for each test, so the server seeds fresh games. */
    static SocialAccount account(String given) {
        return new SocialAccount(1, "sid-" + System.nanoTime(), given, null, null);
    }

    /** Runs the database thread's work and what it posted to the main thread. */
    public static void settle() {
        try {
            for (int i = 0; i < 3; i++) {
                d.u.f_2.QUERY_EXECUTOR.submit(() -> { }).get(20, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass on the main thread until the condition holds (at most 30 s). */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible view showing exactly this text, or null. */
    static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the clickable view around the one showing this text. */
    static void click(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Opens the left drawer and clicks the row with this text. */
    static void clickDrawerItem(MainActivity activity, String text) {
        activity.leftDrawer.a_4.i.u(Gravity.START);
        click(activity.leftDrawer.a_4.j, text);
    }
}
