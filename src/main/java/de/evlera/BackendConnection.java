/*
 * Keeps one WebSocket to the game server alive while the lifecycle owner is resumed, turns
 * incoming JSON into database rows or view-model updates, and sends JSON requests built from the
 * primary social account. On resume a runnable is posted that opens a new socket whenever the
 * current one is neither connecting nor open, then reposts itself every five seconds; on pause
 * that loop is cancelled and the socket disconnected. Once connected, the listener sends login and
 * then the push token, and routes each text frame by its shape. viewModel and mHandler are
 * dereferenced without checks, so both must be set before onResume runs.
 */
package de.evlera;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import de.evlera.database.WordsDatabase;

import app.game.GameUtils;
import app.data.ChatMessage;
import app.data.GameState;
import app.data.MoveMessage;
import app.data.SocialAccount;
import app.data.UserProfile;
import de.evlera.slova.viewmodel.GameViewModel;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to handle WebSocket connection to the game server.
 */
@SuppressWarnings({"WeakerAccess", "unused", "FieldCanBeLocal", "CanBeFinal"})
public class BackendConnection implements LifecycleObserver {
    public static final BackendConnection INSTANCE = new BackendConnection();
    public static final String SERVER_URL = GameUtils.isEmulator() ?
            "ws://10.0.2.2:8080/ws/" : "wss://game-server.example/ws/";
    // The timeout is 600000 ms, ten minutes; every socket the reconnect loop creates comes from
    // this one factory.
    public static final WebSocketFactory WEB_SOCKET_FACTORY =
            new WebSocketFactory().setConnectionTimeout(600000);

    public GameViewModel viewModel;
    // Fallback only: on each connect it is overwritten by the "token" preference when that key
    // exists.
    public String fcmToken;

    public Handler mHandler;

    // Replaced on every reconnect; the old socket's listener was already removed in onDisconnected
    // or onConnectError.
    public WebSocket mWs;

    // connect as soon as possible after app startup and after each disconnect
    public final Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // CONNECTING counts as open here, so a slow handshake is not duplicated by the next
            // five-second tick.
            if (!isSocketOpen(mWs)) {
                if (GameUtils.shouldConnect(viewModel.socialAccounts.getValue())) {
                    try {
                        mWs = WEB_SOCKET_FACTORY.createSocket(SERVER_URL);
                        mWs.addExtension("permessage-deflate");
                        mWs.addListener(listener);
                        mWs.setPingInterval(180000L);
                        // Returns at once; the outcome arrives later through onConnected or
                        // onConnectError on the listener.
                        mWs.connectAsynchronously();
                    } catch (Exception e) {
                        // Only logged; the next tick of this runnable tries again.
                        Log.w("googleRu", "Can not create Websocket", e);
                    }
                }
            }
            // Reposted unconditionally, so while the socket is open the runnable just polls until
            // onPause removes it.
            mHandler.postDelayed(this, 5000);
        }
    };

    public WebSocketListener listener = new WebSocketAdapter() {
        @Override
        public void onDisconnected(WebSocket ws, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
                                   boolean isRemote) throws Exception {
            Log.d("googleRu", "onDisconnected: " + isRemote);
            // Detaching stops this socket from reporting further events into the shared viewModel
            // once a replacement socket exists.
            ws.removeListener(listener);
            viewModel.isConnected.i(Boolean.FALSE);
        }

        @Override
        public void onConnected(WebSocket ws, Map<String, List<String>> headers)
                throws Exception {
            Log.d("googleRu", "onConnected: " + headers);
            // Login goes first so the token and later requests follow it on the same socket.
            sendLogin();
            // The push services keep their latest token under "token".
            fcmToken = PreferenceManager.getDefaultSharedPreferences(SlovaApplication.instance).getString("token", fcmToken);
            if (!TextUtils.isEmpty(fcmToken)) {
                sendToken();
            }
            viewModel.isConnected.i(Boolean.TRUE);
        }

        @Override
        public void onConnectError(WebSocket ws, WebSocketException cause) throws Exception {
            Log.w("googleRu", "onConnectError", cause);
            ws.removeListener(listener);
            viewModel.isConnected.i(Boolean.FALSE);
        }

        @Override
        public void onTextMessage(WebSocket ws, String json) throws Exception {
            Log.d("googleRu", "onTextMessage: " + json);
            json = json.trim();
            // A top-level array is a full game list. Objects are routed by the first match in
            // fixed order: positive uid, positive gid, then keys words, game, data, moves, chat;
            // for example {"uid":5,"game":{}} stores only the profile. optInt yields 0 for a
            // missing id, so absent ids fail the > 0 tests, and a frame matching nothing is
            // dropped. Malformed JSON throws out of this callback.
            if (json.startsWith("[")) {
                final JSONArray array = new JSONArray(json);
                handleGames(array);
            } else {
                final JSONObject message = new JSONObject(json);
                final int userId = message.optInt("uid");
                final int gameId = message.optInt("gid");
                if (userId > 0) {
                    final UserProfile userProfile = new UserProfile(message);
                    WordsDatabase.getDao().insertConfig(userProfile);
                } else if (gameId > 0) {
                    viewModel.selectedGameId.i(gameId);
                } else if (message.has("words")) {
                    Log.e("googleRu", "words should not be sent to mobile app: " + message);
                } else if (message.has("game")) {
                    final JSONObject obj = message.getJSONObject("game");
                    final GameState game = new GameState(obj);
                    WordsDatabase.getDao().insertGame(game);
                } else if (message.has("data")) {
                    final JSONObject data = message.getJSONObject("data");
                    viewModel.notification.i(data);
                } else if (message.has("moves")) {
                    final JSONArray moves = message.getJSONArray("moves");
                    handleMoves(moves);
                } else if (message.has("chat")) {
                    final JSONArray chat = message.getJSONArray("chat");
                    handleChat(chat);
                }
            } // endif
        } // end function onTextMessage
    };

    // Parses every element before touching the database, so a bad element abandons the whole batch
    // instead of replacing games with a partial list.
    private void handleGames(JSONArray response) {
        Log.d("googleRu", "handleGames: " + response);
        try {
            final List<GameState> list = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                final JSONObject obj = response.getJSONObject(i);
                final GameState row = new GameState(obj);
                list.add(row);
            }

            WordsDatabase.getDao().replaceGames(list);
        } catch (JSONException e) {
            Log.w("googleRu", "parsing games failed", e);
        }
    }

    private void handleMoves(JSONArray response) {
        Log.d("googleRu", "handleMoves: " + response);
        try {
            // Moves take the game id selected when they arrive, not one from the message, and
            // their array index as position: the third entry gets index 2.
            final int gameId = viewModel.getSelectedGameId();
            final List<MoveMessage> list = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                final JSONArray entry = response.getJSONArray(i);
                final MoveMessage move = new MoveMessage(i, gameId, entry);
                list.add(move);
            }

            // An empty array writes nothing.
            if (!list.isEmpty()) {
                WordsDatabase.getDao().insertMoves(list);
            }
        } catch (JSONException e) {
            Log.w("googleRu", "parsing moves failed", e);
        }
    }

    // Same scheme as handleMoves: selected game id plus array index per entry, no write for an
    // empty array.
    private void handleChat(JSONArray response) {
        Log.d("googleRu", "handleChat: " + response);
        try {
            final int gameId = viewModel.getSelectedGameId();
            final List<ChatMessage> list = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                final JSONArray entry = response.getJSONArray(i);
                final ChatMessage msg = new ChatMessage(i, gameId, entry);
                list.add(msg);
            }

            if (!list.isEmpty()) {
                WordsDatabase.getDao().insertChat(list);
            }
        } catch (JSONException e) {
            Log.w("googleRu", "parsing chat failed", e);
        }
    }

    // gid is 0 when no game is selected. A null primary social account throws NullPointerException
    // at social.socialId; every sender catches Exception, so that failure is only logged.
    public final JSONObject createMessage(String action) throws JSONException, NullPointerException {
        final SocialAccount social = viewModel.getPrimarySocial();
        final GameState selectedGame = viewModel.selectedGame.getValue();
        final int selectedGameId = (selectedGame == null) ? 0 : selectedGame.gameId;

        final JSONObject obj = new JSONObject();
        obj.put("action", action);
        obj.put("gid", selectedGameId);
        obj.put("social", social.socialId);
        obj.put("sid", social.sid);
        obj.put("auth", social.auth);
        return obj;
    }

    // Also used by onPause, so a socket still handshaking is disconnected too.
    public final boolean isSocketOpen(WebSocket ws) {
        return (ws != null)
                && ((ws.getState() == WebSocketState.CONNECTING) || (ws.getState() == WebSocketState.OPEN));
    }

    public void sendLogin() {
        try {
            final JSONObject obj = createMessage("login");
            obj.put("users", viewModel.socialsToJson());
            Log.d("googleRu", "sendLogin");
            // Sending when mWs is null or closed throws or fails inside the catch below; nothing
            // is queued or retried.
            mWs.sendText(obj.toString());
        } catch (Exception e) {
            Log.w("googleRu", "sendLogin failed", e);
        }
    }

    private void sendToken() {
        try {
            final JSONObject obj = createMessage("fcm");
            obj.put("fcm", fcmToken);
            Log.d("googleRu", "sendToken mToken=" + fcmToken);
            mWs.sendText(obj.toString());
        } catch (Exception e) {
            Log.w("googleRu", "sendToken failed", e);
        }
    }

    public void sendChat(String msg) {
        try {
            final JSONObject obj = createMessage("chat");
            // Text is attached only when non-empty and shorter than 250 characters; a
            // 300-character message sends the chat action without a "msg" key.
            if (!TextUtils.isEmpty(msg) && (msg.length() < 250)) {
                obj.put("msg", msg);
            }
            mWs.sendText(obj.toString());
        } catch (Exception e) {
            Log.w("googleRu", "sendChat failed", e);
        }
    }

    public void sendNewGame(int bid) {
        try {
            final JSONObject obj = createMessage("new");
            obj.put("bid", bid);
            mWs.sendText(obj.toString());
        } catch (Exception e) {
            Log.w("googleRu", "sendNewGame failed", e);
        }
    }

    public void fetchMoves() {
        try {
            mWs.sendText(createMessage("moves").toString());
        } catch (Exception e) {
            Log.w("googleRu", "fetchMoves failed", e);
        }
    }

    // Changes the shared factory, so only sockets created after this call use the new context.
    public static void setSslContext(SSLContext context) {
        WEB_SOCKET_FACTORY.setSSLContext(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        Log.d("googleRu", "onPause mWs=" + mWs);
        // Cancelled before disconnecting so a pending tick cannot reopen the socket while paused.
        mHandler.removeCallbacks(mReconnectRunnable);
        if (isSocketOpen(mWs)) {
            mWs.disconnect();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        Log.d("googleRu", "onResume mWs=" + mWs);
        // Removing first keeps repeated resumes from running two loops; the first attempt comes
        // after 1000 ms.
        mHandler.removeCallbacks(mReconnectRunnable);
        mHandler.postDelayed(mReconnectRunnable, 1000L);
    }
}
