/*
 * Declares the data access operations the app works through. The reads for words, games, moves,
 * chats, accounts, profile and ratings hand back LiveData to be observed. The insert and replace
 * operations return nothing, and subclasses supply every body.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class AppDao {

    public abstract void insertWords(List<WordEntry> words);

    public abstract LiveData<List<WordEntry>> getWordsForGame(int player);

    public abstract LiveData<List<WordEntry>> searchWords(String word);

    public abstract void insertAccount(SocialAccount account);

    public abstract LiveData<List<GameState>> getLiveAllGames();

    public abstract LiveData<UserProfile> getUserConfig();

    public abstract LiveData<List<SocialAccount>> getSocialAccounts();

    public abstract LiveData<List<MoveMessage>> getMoves(int gameId);

    public abstract LiveData<List<ChatMessage>> getChats(int gameId);

    public abstract LiveData<List<GameRecord>> getFinishedGames(int playerId);

    public abstract LiveData<List<MoveRecord>> getLongestWords(int playerId);

    public abstract LiveData<List<PlayerRating>> getPlayerRating();

    /**
     * hasWord is the only query that returns a plain int rather than LiveData, so its answer is
     * available directly at the call instead of through an observer.
     */
    public abstract int hasWord(String word);

    public abstract void insertConfig(UserProfile config);

    public abstract void insertGame(GameState game);

    public abstract void replaceGames(List<GameState> games);

    public abstract void insertMoves(List<MoveMessage> moves);

    public abstract void insertChat(List<ChatMessage> chats);

    public abstract void insertLongestWords(List<MoveRecord> words);

    public abstract void insertFinishedGames(List<GameRecord> games);

}
