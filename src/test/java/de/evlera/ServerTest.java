/*
 * Robolectric tests that start MainActivity against a live local server and check traffic in both
 * directions through BackendConnection. connect waits until the view model holds the six seeded
 * games and a config, so each test starts from loaded data. Outgoing frames are captured by a
 * listener on the shared BackendConnection.INSTANCE socket and decoded by text. Incoming ones are
 * faked by calling its listener's onTextMessage, and AppRunner.await then polls LiveData or the
 * view tree until the change appears.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import app.data.GameState;
import app.data.SocialAccount;
import de.slova.R;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Talks to the server stand-in (started by the build on 127.0.0.1:443). */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    static MainActivity connect(SocialAccount account) {
        MainActivity activity = AppRunner.start(account);
        AppRunner.await("the seeded games", () -> activity.gameViewModel.games.getValue() != null
                && activity.gameViewModel.games.getValue().size() == 6
                && activity.gameViewModel.config.getValue() != null);
        return activity;
    }

    /** The text of a frame as the app wrote it (permessage-deflate compresses each one alone). */
    static String text(WebSocketFrame frame) {
        // Under permessage-deflate, a set RSV1 bit marks a compressed message, and without it the
        // payload is already the text.
        if (!frame.getRsv1()) return frame.getPayloadText();
        // The sender strips the trailing 00 00 ff ff from each compressed message. Padding four
        // zero bytes and setting the last two to 0xff restores that tail, so a 10-byte payload
        // becomes 14 bytes and the raw (nowrap) Inflater sees a complete flush.
        byte[] payload = java.util.Arrays.copyOf(frame.getPayload(), frame.getPayloadLength() + 4);
        payload[payload.length - 2] = payload[payload.length - 1] = (byte) 0xff;
        java.util.zip.Inflater inflater = new java.util.zip.Inflater(true);
        inflater.setInput(payload);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Inflates 4096 bytes at a time until all input is used, appending each chunk to out.
        try {
            while (!inflater.needsInput()) out.write(buffer, 0, inflater.inflate(buffer));
        } catch (java.util.zip.DataFormatException e) {
            // Corrupt compressed data fails the test instead of returning partial text.
            throw new AssertionError(e);
        }
        // UTF-8 keeps Cyrillic names such as Анна intact for the JSON checks.
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void connectSendsLoginWithTheAccountThenTheToken() throws Exception {
        // commit writes synchronously, so the token is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("token", "push-token-1").commit();
        SocialAccount account = AppRunner.account("Анна");
        MainActivity activity = connect(account);
        assertEquals(Boolean.TRUE, activity.gameViewModel.isConnected.getValue());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.offlineBar).getVisibility());
        assertTrue(activity.disconnectedItem.c);

        BackendConnection connection = BackendConnection.INSTANCE;
        // A CopyOnWriteArrayList is used because onSendingFrame may run on the socket library's
        // writing thread while the test thread polls size.
        List<String> sent = new CopyOnWriteArrayList<>();
        // Frames sent before this listener was added are not captured, so the onConnected call
        // below makes the app send login and fcm again where the listener sees them.
        connection.mWs.addListener(new WebSocketAdapter() {
            @Override
            public void onSendingFrame(WebSocket ws, WebSocketFrame frame) {
                if (frame.isTextFrame()) sent.add(text(frame));
            }
        });
        connection.listener.onConnected(connection.mWs, null);
        AppRunner.await("login and fcm", () -> sent.size() == 2);

        // The order is part of the check: login must be the first text frame and fcm the second.
        JSONObject login = new JSONObject(sent.get(0));
        assertEquals("login", login.getString("action"));
        assertEquals(account.sid, login.getString("sid"));
        assertEquals(account.auth, login.getString("auth"));
        assertEquals(1, login.getInt("social"));
        assertEquals("Анна", login.getJSONArray("users").getJSONObject(0).getString("given"));
        JSONObject fcm = new JSONObject(sent.get(1));
        assertEquals("fcm", fcm.getString("action"));
        assertEquals("push-token-1", fcm.getString("fcm"));
        // No log line may contain the account's sid or auth, and ShadowLog holds every
        // android.util.Log call made during the test.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(account.sid) || item.msg.contains(account.auth));
        }
    }

    @Test
    public void serverMessagesLandInTablesDrawerAndScreens() throws Exception {
        MainActivity activity = connect(AppRunner.account("Борис"));
        // games array -> drawer sections
        activity.leftDrawer.a_4.i.u(Gravity.START);
        View drawer = activity.leftDrawer.a_4.j;
        for (String section : new String[]{"Your move", "Opponent to move", "Wins", "Draws", "Losses"}) {
            assertNotNull(section, AppRunner.findText(drawer, section));
        }
        // profile -> table_config and the status snackbar
        assertEquals(1520, activity.gameViewModel.config.getValue().elo);
        assertNull(activity.gameViewModel.config.getValue().vip);
        // The string must appear already formatted with 1520 and 120, so both profile values must
        // reach the visible status text.
        assertNotNull(AppRunner.findText(activity.getWindow().getDecorView(),
                activity.getString(R.string.free_number_number, 1520, 120)));

        // {gid} selects a game, {moves} and {chat} are filed under it
        GameState first = activity.gameViewModel.games.getValue().get(0);
        // The WebSocket argument is null, so this message path must not use it; the JSON is
        // handled as if the server had sent it.
        BackendConnection.INSTANCE.listener.onTextMessage(null, "{\"gid\":" + first.gameId + "}");
        AppRunner.await("the selected game", () -> activity.gameViewModel.selectedGame.getValue() != null);
        assertEquals(first.gameId, activity.gameViewModel.selectedGame.getValue().gameId);
        // No-op observers keep moves and chats active, because LiveData built with switchMap or
        // from a database query updates only while observed, and getValue could otherwise stay
        // null.
        activity.gameViewModel.moves.observeForever(m -> { });
        activity.gameViewModel.chats.observeForever(c -> { });
        AppRunner.await("moves and chat", () -> activity.gameViewModel.moves.getValue() != null
                && activity.gameViewModel.moves.getValue().size() == 2
                && activity.gameViewModel.chats.getValue() != null
                && activity.gameViewModel.chats.getValue().size() == 2);
        assertEquals("СЛОВО(6)", activity.gameViewModel.moves.getValue().get(0).words);

        // {game} replaces that game's row
        BackendConnection.INSTANCE.listener.onTextMessage(null, "{\"game\":"
                + app.data.DataLayerTest.game(first.gameId, 9, 1) + "}");
        // The 9 is the second argument passed to DataLayerTest.game, and it must appear in row 0,
        // so the update changes the existing row in place.
        AppRunner.await("the updated game", () -> activity.gameViewModel.games.getValue().get(0).played1 == 9);

        // {data} -> a snackbar whose action opens that game
        BackendConnection.INSTANCE.listener.onTextMessage(null,
                "{\"data\":{\"gid\":\"" + first.gameId + "\",\"body\":\"Your move in game\"}}");
        AppRunner.await("the notification", () -> AppRunner.findText(activity.getWindow().getDecorView(), "Your move in game") != null);
        // After selectedGameId.k(0), the final assert passes only if the click on the snackbar
        // action, labelled game_number with the game id, selects first.gameId.
        activity.gameViewModel.selectedGameId.k(0);
        AppRunner.click(activity.getWindow().getDecorView(), activity.getString(R.string.game_number, first.gameId));
        AppRunner.await("the game screen", () -> activity.p().G(R.id.root) instanceof app.game.ui.GameFragment);
        assertEquals(first.gameId, activity.gameViewModel.getSelectedGameId());
    }
}
