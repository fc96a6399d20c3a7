package de.evlera.slova.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import d.p.q;

import de.slova.R;

import app.data.WordEntry;

import java.util.List;

/**
 * Provides the words for the navigation drawer entry set in selectedItemId:
 * words of 2 or 3 letters, or words with one of the two rare letters
 */
public class RareLettersViewModel extends d.p.a {
    /**
     * Holds the navigation drawer item id that WordsByLetterMapper switches on.
     */
    public final q<Integer> selectedItemId = new q<>();
    public LiveData<List<WordEntry>> rareLetterWords;

    public RareLettersViewModel(Application application) {
        super(application);

        String rareLetter1 = application.getString(R.string.rare_letter_1);
        // Only the last character of each resource is kept, e.g. "ab" gives "b"; an empty resource
        // throws StringIndexOutOfBoundsException.
        String letter1 = rareLetter1.substring(rareLetter1.length() - 1);
        String rareLetter2 = application.getString(R.string.rare_letter_2);
        String letter2 = rareLetter2.substring(rareLetter2.length() - 1);

        rareLetterWords = d.i.b.f_2.l0(selectedItemId, new WordsByLetterMapper(letter1, letter2));
    }
}
