/*
 * Keeps the state of the selected game for the game screen. selectedGameId drives three things:
 * the moves and chats queries, which map it through MovesQuery and ChatsQuery, and selectedGame.
 * selectedGame is written by GamesListObserver when the games list changes and by
 * SelectedGameObserver when the id changes. Callers set wordScores, newTileCount and handTileCount
 * and then run scoreUpdater. scoreUpdater checks each word against the dictionary, publishes
 * scoreText, bingoBonus and wordsSummary, and passes the total to updateActions. updateActions
 * sets moveScore and the six can-flags from that total and the selected game. socialsToJson turns
 * the social accounts into a JSON array.
 */
package de.evlera.slova.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.URLUtil;

import androidx.lifecycle.LiveData;

import d.p.o;
import d.p.q;

import de.evlera.database.WordsDatabase;

import app.game.GameUtils;
import app.data.AppDao;
import app.data.ChatMessage;
import app.data.GameState;
import app.data.MoveMessage;
import app.data.SocialAccount;
import app.data.UserProfile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameViewModel extends d.p.a {

    /**
     * Dark green for words found in the dictionary; unknown words are colored red.
     */
    public static final int HIGHLIGHT_COLOR = Color.rgb(0, 102, 0);

    public final q<Integer> selectedGameId = new q<>();
    public final o<GameState> selectedGame = new o<>();
    public final q<Boolean> isConnected = new q<>();
    public final q<JSONObject> notification = new q<>();
    public final q<Boolean> canResign = new q<>();
    public final q<Boolean> canSkip = new q<>();
    public final q<Boolean> canSwap = new q<>();
    public final q<Boolean> canShuffle = new q<>();
    public final q<Boolean> canRecall = new q<>();
    public final q<Boolean> canPlay = new q<>();

    public final q<String> wildcardLetter = new q<>();
    public final q<Integer> moveScore = new q<>();
    public final q<Boolean> bingoBonus = new q<>();
    public final q<CharSequence> scoreText = new q<>();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * These four fields are volatile so the thread running scoreUpdater sees values written on
     * another thread. wordScores maps each formed word to its points and must be non-null before
     * scoreUpdater runs, because it is iterated directly.
     */
    public volatile Map<String, Integer> wordScores;
    public volatile int newTileCount;
    public volatile int handTileCount;
    public volatile CharSequence wordsSummary;
    public LiveData<UserProfile> config;
    public LiveData<List<SocialAccount>> socialAccounts;
    public LiveData<List<GameState>> games;
    public LiveData<List<MoveMessage>> moves;
    public LiveData<List<ChatMessage>> chats;

    public GameViewModel(final Application app) {
        super(app);

        // Each of these three queries is fetched once, at construction, and is not tied to any
        // selection.
        config = WordsDatabase.getDao().getUserConfig();
        socialAccounts = WordsDatabase.getDao().getSocialAccounts();
        games = WordsDatabase.getDao().getLiveAllGames();

        AppDao database = WordsDatabase.getDao();
        // Each new selectedGameId is mapped to a fresh DAO query for that game's moves; the chats
        // below work the same way.
        moves = d.i.b.f_2.l0(selectedGameId, new MovesQuery(database));

        database = WordsDatabase.getDao();
        chats = d.i.b.f_2.l0(selectedGameId, new ChatsQuery(database));

        // selectedGame is updated from both sources, so it follows either a new games list or a
        // newly selected id.
        selectedGame.l(games, new GamesListObserver(this));

        selectedGame.l(selectedGameId, new SelectedGameObserver(this));
    }

    public int getSelectedGameId() {
        // Returns 0 while no game id has been set.
        return (selectedGameId.getValue() == null) ? 0 : selectedGameId.getValue();
    }


    public SocialAccount getPrimarySocial() {
        final List<SocialAccount> socials = socialAccounts.getValue();
        // Returns the first account, or null when the list has no value yet or is empty.
        return ((socials != null) && (socials.size() > 0)) ? socials.get(0) : null;
    }


    // Checks each word against the dictionary, builds the colored score text and updates the actions
    public final Runnable scoreUpdater = new Runnable() {

        @Override
        public void run() {
            // score becomes null at the first unknown word and stays null, since the found branch
            // keeps null instead of adding to it.
            boolean bingo = false;
            Integer score = 0;
            SpannableStringBuilder preppedScore = new SpannableStringBuilder();
            SpannableStringBuilder cleanScore = new SpannableStringBuilder();

            for (Iterator<Map.Entry<String, Integer>> iter = wordScores.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<String, Integer> entry = iter.next();
                String word = entry.getKey();
                // Looks up the normalized word; only a result of exactly 1 counts as found.
                boolean found = (WordsDatabase.getDao().hasWord(GameUtils.normalizeWord(word)) == 1);
                Integer points = found ? entry.getValue() : null;
                // The separator depends on the iterator position, so the last word gets none.
                // Example: for {"cat"=5, "xq"=3}, "cat(5), " is green, "xq" is red, and score ends
                // up null.
                String separator = iter.hasNext() ? ", " : "";

                if (found) {
                    final String genText = String.format("%s(%d)%s", word, points, separator);

                    GameUtils.appendSpan(
                            preppedScore, genText,
                            new ForegroundColorSpan(HIGHLIGHT_COLOR));
                    cleanScore.append(genText);

                    score = (score == null) ? null : score + points;
                } else {
                    GameUtils.appendSpan(preppedScore, String.format("%s%s", word, separator), new ForegroundColorSpan(Color.RED));
                    score = null;
                }
            }

            // The 15-point bonus applies only when newTileCount is exactly 7 and every word is
            // known; 12 becomes 27.
            if (newTileCount == 7) {
                bingo = (score != null);

                if (bingo) {
                    score += 15;
                    preppedScore.append("+15");
                    cleanScore.append("+15");
                }
            }

            // wordsSummary gets the uncolored text, which lists only the found words and the
            // bonus; scoreText gets the colored text, which includes every word.
            wordsSummary = cleanScore;
            scoreText.i(preppedScore);
            bingoBonus.i(bingo);

            updateActions(score);
        }
    };


    /**
     * A null score disables play but not the other actions; without a selected game every flag is
     * false.
     */
    public final void updateActions(final Integer score) {  // invalid moves get score of null
        moveScore.i(score);

        final GameState game = selectedGame.getValue();

        if (null == game) {
            canResign.i(false);
            canSkip.i(false);
            canSwap.i(false);
            canShuffle.i(false);
            canRecall.i(false);
            canPlay.i(false);
            return;
        }

        // Example: played1 = 3 and played2 = 3 is my turn; played1 = 4 and played2 = 3 is not; any
        // finished game is never my turn.
        final boolean isMyTurn = (game.played1 <= game.played2) && (game.finished == 0);

        // True only when hand1 is exactly ["*"] or ["*", "*"]; such a hand blocks swapping.
        boolean hasSpecialTile = ((game.hand1.size() == 1) && "*".equals(game.hand1.get(0))) ||
                ((game.hand1.size() == 2) && "*".equals(game.hand1.get(0)) && "*".equals(game.hand1.get(1)));

        canResign.i(game.finished == 0 && game.player2 != 0);
        canSkip.i(isMyTurn);
        canSwap.i(isMyTurn && (game.pileLength > 0) && !hasSpecialTile);
        // Shuffle and recall depend only on the tile counters, not on whose turn it is.
        canShuffle.i(handTileCount > 1);
        canRecall.i(newTileCount > 0);
        canPlay.i(isMyTurn && (score != null));
    }


    /**
     * Throws NullPointerException when socialAccounts has no value yet, because the list is
     * iterated without a check.
     */
    public JSONArray socialsToJson() throws JSONException, NullPointerException {
        final List<SocialAccount> socials = socialAccounts.getValue();
        final JSONArray jarr = new JSONArray();

        for (final SocialAccount sa : socials) {
            JSONObject res = new JSONObject();

            res.put("sid", sa.sid);
            res.put("auth", sa.auth);
            res.put("social", sa.socialId);
            res.put("given", sa.given);
            res.put("stamp", sa.stamp);
            // Optional keys are added only when they hold usable values; lat and lng are skipped
            // when null or NaN, since org.json rejects NaN numbers.
            if (!TextUtils.isEmpty(sa.family))
                res.put("family", sa.family);
            if (URLUtil.isHttpsUrl(sa.photo))
                res.put("photo", sa.photo);
            if (sa.lat != null && !sa.lat.isNaN())
                res.put("lat", sa.lat);
            if (sa.lng != null && !sa.lng.isNaN())
                res.put("lng", sa.lng);

            jarr.put(res);
        }
        return jarr;
    }
}
