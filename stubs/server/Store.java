// Stand-in for the game server's state: users, their games, moves and chats, seeded from
// seed.json beside this file. It records what the app sends and answers in the formats that the
// app's parsers read; it does not judge moves.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all state in memory in one instance, with handle taking WebSocket JSON and post taking
 * form posts, both synchronized. A user is created the first time a sid is seen and gets fresh
 * copies of the seeded games, whose words are written onto a 15x15 board; handle acts only on a
 * game whose player1 is the sender. Moves and chats are stored with the author's uid, which list
 * turns into 1 for the asker and 0 for anyone else. A played tile of value 0 removes a '*' from
 * the hand, and draw refills the hand to seven letters from the front of the pile. post builds its
 * answers from finished games, turned so that the asking uid is player 1, and returns null for an
 * unknown name.
 */
public class Store {
    final JSONObject seed;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<Integer, JSONObject> players = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    int nextUid = 1001;
    int nextGid = 101;

    static final class Game {
        int gid, bid, player1, player2, played1, played2, score1, score2, finished, score;
        String state1;
        long stamp = System.currentTimeMillis() / 1000;
        StringBuilder hand = new StringBuilder();
        StringBuilder pile = new StringBuilder();
        final String[][] letters = new String[15][15];
        final int[][] values = new int[15][15];
        JSONArray tiles = new JSONArray();
        final List<Object[]> moves = new ArrayList<>();   // author uid, words, letters
        final List<Object[]> chat = new ArrayList<>();    // author uid, text
    }

    public Store(JSONObject seed) throws JSONException {
        this.seed = seed;
        JSONArray list = seed.getJSONArray("players");
        for (int i = 0; i < list.length(); i++) players.put(list.getJSONObject(i).getInt("uid"), list.getJSONObject(i));
    }

    int value(String letter) {
        return seed.optJSONObject("letters").optInt(letter);
    }

    /** One user per signed-in account; a new user gets the seeded games. */
    synchronized JSONObject user(String sid, JSONArray socials) throws JSONException {
        JSONObject user = users.get(sid);
        if (user != null) return user;
        user = new JSONObject(seed.getJSONObject("profile").toString()).put("uid", nextUid++).put("given", "");
        for (int i = 0; socials != null && i < socials.length(); i++) {
            if (sid.equals(socials.getJSONObject(i).optString("sid"))) user.put("given", socials.getJSONObject(i).optString("given"));
        }
        users.put(sid, user);
        players.put(user.getInt("uid"), user);
        JSONArray seeded = seed.getJSONArray("games");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject s = seeded.getJSONObject(i);
            Game g = newGame(user.getInt("uid"), s.getInt("opponent"), s.getInt("bid"));
            g.played1 = s.getInt("played1");
            g.played2 = s.getInt("played2");
            g.score1 = s.getInt("score1");
            g.score2 = s.getInt("score2");
            g.finished = s.optInt("finished");
            g.state1 = s.isNull("state1") ? null : s.getString("state1");
            g.hand = new StringBuilder(s.getString("hand1"));
            JSONArray words = s.getJSONArray("words");
            for (int w = 0; w < words.length(); w++) {
                JSONArray word = words.getJSONArray(w);
                place(g, word.getInt(0), word.getInt(1), "v".equals(word.getString(2)), word.getString(3),
                        word.getInt(4) == 1 ? g.player1 : g.player2);
            }
            JSONArray chat = s.getJSONArray("chat");
            for (int c = 0; c < chat.length(); c++) {
                g.chat.add(new Object[]{chat.getJSONArray(c).getInt(0) == 1 ? g.player1 : g.player2, chat.getJSONArray(c).getString(1)});
            }
        }
        return user;
    }

    Game newGame(int player1, int player2, int bid) {
        Game g = new Game();
        g.gid = nextGid++;
        g.bid = bid;
        g.player1 = player1;
        g.player2 = player2;
        g.pile.append(seed.optString("pile"));
        games.put(g.gid, g);
        return g;
    }

    /** Writes a seeded word onto the board and records it as a move of its author. */
    void place(Game g, int row, int col, boolean down, String word, int author) {
        int score = 0;
        for (int i = 0; i < word.length(); i++) {
            String letter = word.substring(i, i + 1);
            g.letters[down ? row + i : row][down ? col : col + i] = letter;
            g.values[down ? row + i : row][down ? col : col + i] = value(letter);
            score += value(letter);
        }
        g.score = score;
        g.moves.add(new Object[]{author, word + "(" + score + ")", word});
    }

    /** Handles one WebSocket message of a user; each reply goes to send. */
    public synchronized void handle(String text, Consumer<String> send) throws JSONException {
        JSONObject msg = new JSONObject(text);
        String action = msg.getString("action");
        JSONObject user = user(msg.getString("sid"), msg.optJSONArray("users"));
        int uid = user.getInt("uid");
        Game g = games.get(msg.optInt("gid"));
        if (g != null && g.player1 != uid) g = null;
        switch (action) {
            case "login":
                send.accept(gamesOf(uid).toString());
                send.accept(profile(user).toString());
                break;
            case "fcm":
                user.put("fcm", msg.optString("fcm"));
                break;
            case "chat":
                if (g != null && msg.has("msg")) g.chat.add(new Object[]{uid, msg.getString("msg")});
                if (g != null) send.accept(new JSONObject().put("chat", list(g.chat, uid)).toString());
                break;
            case "moves":
                if (g != null) send.accept(new JSONObject().put("moves", list(g.moves, uid)).toString());
                break;
            case "new":
                Game created = newGame(uid, 0, msg.optInt("bid", 1));
                draw(created);
                send.accept(new JSONObject().put("game", gameJson(created)).toString());
                send.accept(new JSONObject().put("data", new JSONObject().put("gid", String.valueOf(created.gid))
                        .put("body", "Game " + created.gid + " is waiting for an opponent")).toString());
                break;
            default:
                if (g != null && g.finished == 0 && turn(g, action, msg, uid)) {
                    send.accept(new JSONObject().put("game", gameJson(g)).toString());
                }
        }
    }

    /** Records play, skip, swap or resign as the user's move. */
    boolean turn(Game g, String action, JSONObject msg, int uid) throws JSONException {
        int score = 0;
        if ("play".equals(action)) {
            JSONArray tiles = msg.getJSONArray("tiles");
            StringBuilder word = new StringBuilder();
            for (int i = 0; i < tiles.length(); i++) {
                JSONObject tile = tiles.getJSONObject(i);
                int row = tile.getInt("row"), col = tile.getInt("col"), value = tile.getInt("value");
                g.letters[row][col] = tile.getString("letter");
                g.values[row][col] = value;
                take(g.hand, value == 0 ? "*" : tile.getString("letter"));
                word.append(tile.getString("letter"));
                score += value;
            }
            g.tiles = tiles;
            g.score1 += score;
            g.moves.add(new Object[]{uid, word + "(" + score + ")", word.toString()});
            draw(g);
        } else if ("swap".equals(action)) {
            String letters = msg.getString("letters");
            for (int i = 0; i < letters.length(); i++) take(g.hand, letters.substring(i, i + 1));
            draw(g);
            g.pile.append(letters);
            g.moves.add(new Object[]{uid, "", ""});
        } else if ("skip".equals(action)) {
            g.moves.add(new Object[]{uid, "", ""});
        } else if ("resign".equals(action)) {
            g.finished = 1;
            g.state1 = "lost";
        } else {
            return false;
        }
        g.score = score;
        g.played1++;
        return true;
    }

    static void take(StringBuilder hand, String letter) {
        int at = hand.indexOf(letter);
        if (at >= 0) hand.deleteCharAt(at);
    }

    static void draw(Game g) {
        while (g.hand.length() < 7 && g.pile.length() > 0) {
            g.hand.append(g.pile.charAt(0));
            g.pile.deleteCharAt(0);
        }
    }

    static JSONArray list(List<Object[]> items, int uid) {
        JSONArray out = new JSONArray();
        for (Object[] item : items) {
            JSONArray row = new JSONArray().put(((Integer) item[0]) == uid ? 1 : 0);
            for (int i = 1; i < item.length; i++) row.put(item[i]);
            out.put(row);
        }
        return out;
    }

    JSONArray gamesOf(int uid) throws JSONException {
        JSONArray out = new JSONArray();
        for (Game g : games.values()) if (g.player1 == uid) out.put(gameJson(g));
        return out;
    }

    static JSONObject profile(JSONObject user) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : new String[]{"uid", "elo", "coins", "medals", "avg_score", "avg_time"}) out.put(key, user.opt(key));
        return out;
    }

    static JSONArray board(Object[][] cells) {
        JSONArray out = new JSONArray();
        for (Object[] row : cells) {
            JSONArray r = new JSONArray();
            for (Object cell : row) r.put(cell == null ? JSONObject.NULL : cell);
            out.put(r);
        }
        return out;
    }

    static Integer[][] boxed(int[][] values) {
        Integer[][] out = new Integer[15][15];
        for (int r = 0; r < 15; r++) for (int c = 0; c < 15; c++) out[r][c] = values[r][c];
        return out;
    }

    JSONObject gameJson(Game g) throws JSONException {
        JSONObject me = players.get(g.player1), other = players.get(g.player2);
        JSONObject out = new JSONObject().put("gid", g.gid).put("bid", g.bid)
                .put("player1", g.player1).put("player2", g.player2)
                .put("score1", g.score1).put("score2", g.score2).put("played1", g.played1).put("played2", g.played2)
                .put("score", g.score).put("finished", g.finished).put("pilelen", g.pile.length()).put("chat1", g.chat.size())
                .put("given1", me.optString("given")).put("hand1", g.hand.toString()).put("pile", g.pile.toString())
                .put("tiles", g.tiles).put("letters", board(g.letters)).put("values", board(boxed(g.values)))
                .put("state1", g.state1);
        if (g.finished == 0) out.put(g.played1 <= g.played2 ? "left1" : "left2", 86400);
        if (other != null) {
            out.put("elo2", other.getInt("elo")).put("given2", other.getString("given"));
            for (String key : new String[]{"motto", "photo", "lat", "lng", "avg_score", "avg_time"}) {
                if (other.has(key)) out.put(key + "2", other.get(key));
            }
        }
        return out;
    }

    // ---- HTTP form posts: /ws/<name> with uid (and opponent) ----

    /** The finished games of uid, oriented so that uid is player 1. */
    List<JSONObject> finished(int uid) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (Game g : games.values()) {
            if (g.finished == 0 || (g.player1 != uid && g.player2 != uid)) continue;
            boolean first = g.player1 == uid;
            JSONObject p1 = players.get(first ? g.player1 : g.player2), p2 = players.get(first ? g.player2 : g.player1);
            String state = first ? g.state1 : "won".equals(g.state1) ? "lost" : "lost".equals(g.state1) ? "won" : g.state1;
            JSONObject rec = new JSONObject().put("gid", g.gid).put("bid", g.bid).put("stamp", g.stamp)
                    .put("finished", LocalDate.ofInstant(Instant.ofEpochSecond(g.stamp), ZoneOffset.UTC).toString())
                    .put("player1", p1.getInt("uid")).put("player2", p2.getInt("uid"))
                    .put("score1", first ? g.score1 : g.score2).put("score2", first ? g.score2 : g.score1)
                    .put("elo1", p1.getInt("elo")).put("elo2", p2.getInt("elo")).put("state1", state)
                    .put("letters", board(g.letters)).put("values", board(boxed(g.values))).put("tiles", new JSONArray());
            for (String key : new String[]{"given", "motto", "photo", "lat", "lng", "avg_score", "avg_time"}) {
                if (p1.has(key)) rec.put(key + "1", p1.get(key));
                if (p2.has(key)) rec.put(key + "2", p2.get(key));
            }
            out.add(rec);
        }
        return out;
    }

    public synchronized JSONObject post(String name, Map<String, String> form) throws JSONException {
        int uid = Integer.parseInt(form.getOrDefault("uid", "0"));
        switch (name) {
            case "rating": {
                List<JSONObject> top = new ArrayList<>();
                for (JSONObject p : players.values()) top.add(profile(p).put("given", p.optString("given"))
                        .put("motto", p.opt("motto")).put("photo", p.opt("photo")).put("lat", p.opt("lat")).put("lng", p.opt("lng")));
                top.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("elo")).reversed());
                return new JSONObject().put("data", new JSONArray(top.subList(0, Math.min(30, top.size()))));
            }
            case "finished":
                return new JSONObject().put("data", new JSONArray(finished(uid)));
            case "longest": {
                List<JSONObject> words = new ArrayList<>();
                for (JSONObject rec : finished(uid)) {
                    for (Object[] move : games.get(rec.getInt("gid")).moves) {
                        if ((Integer) move[0] == uid && ((String) move[2]).length() > 1) {
                            words.add(new JSONObject(rec.toString()).put("word", move[2]).put("played", rec.getString("finished")));
                        }
                    }
                }
                words.sort(Comparator.comparingInt((JSONObject w) -> w.optString("word").length()).reversed());
                return new JSONObject().put("data", new JSONArray(words.subList(0, Math.min(5, words.size()))));
            }
            case "results":
            case "versus": {
                int opponent = Integer.parseInt(form.getOrDefault("opponent", "0"));
                Map<String, Integer> counts = new LinkedHashMap<>();
                counts.put("won", 0);
                counts.put("lost", 0);
                counts.put("draw", 0);
                for (JSONObject rec : finished(uid)) {
                    if ("versus".equals(name) && rec.getInt("player2") != opponent) continue;
                    counts.merge(rec.getString("state1"), 1, Integer::sum);
                }
                JSONArray rows = new JSONArray();
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    rows.put(new JSONObject().put("c", new JSONArray().put(new JSONObject().put("v", e.getKey() + ": " + e.getValue()))
                            .put(new JSONObject().put("v", e.getValue()))));
                }
                return new JSONObject().put("rows", rows);
            }
            case "length": {
                Map<Integer, Integer> counts = new java.util.TreeMap<>();
                for (Game g : games.values()) {
                    for (Object[] move : g.moves) {
                        if ((Integer) move[0] == uid && ((String) move[2]).length() > 1) counts.merge(((String) move[2]).length(), 1, Integer::sum);
                    }
                }
                JSONArray rows = new JSONArray();
                for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                    rows.put(new JSONObject().put("c", new JSONArray().put(new JSONObject().put("v", e.getKey() + " letters"))
                            .put(new JSONObject().put("v", e.getValue()))));
                }
                return new JSONObject().put("rows", rows);
            }
            default:
                return null;
        }
    }
}
