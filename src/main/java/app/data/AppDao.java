package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Abstract access to words and accounts; subclasses supply every query and insert.
 */
public abstract class AppDao {

    public abstract void insertWords(List<WordEntry> words);

    public abstract LiveData<List<WordEntry>> getWordsForGame(int player);

    public abstract LiveData<List<WordEntry>> searchWords(String word);

    public abstract void insertAccount(SocialAccount account);

}
