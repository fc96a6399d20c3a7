package de.evlera.slova.viewmodel;

import de.evlera.database.WordsDatabase;
import de.slova.R;

/**
 * RareLettersViewModel uses us as a WordsByLetterMapper(rare_letter_1, rare_letter_2)
 * to map the selected navigation drawer entry to the LiveData of the words to list
 */
public final class WordsByLetterMapper implements androidx.arch.core.util.Function {

    public final String firstLetter;
    public final String secondLetter;

    public WordsByLetterMapper(final String first, final String second) {
        firstLetter = first;
        secondLetter = second;
    }

    @Override
    public final Object apply(Object o) {
        // Unboxing the entry id means a null selection throws NullPointerException.
        switch ((Integer) o) {
            case R.id.navi_drawer_letters_3:
                return WordsDatabase.getDao().getWordsForGame(3);
            // The rare-letter entries search the letters given to the constructor.
            case R.id.navi_drawer_rare_letter_1:
                return WordsDatabase.getDao().searchWords(firstLetter);
            case R.id.navi_drawer_rare_letter_2:
                return WordsDatabase.getDao().searchWords(secondLetter);
            // Every other entry id, including unknown ones, lists two-letter words.
            default:
                return WordsDatabase.getDao().getWordsForGame(2);
        }
    }
}
