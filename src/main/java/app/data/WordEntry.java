/*
 * Represents a dictionary word with an optional explanation; equals, hashCode and RecyclerView
 * diffing all treat the word alone as its identity.
 */
package app.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class WordEntry {

    /**
     * The same word is the same item; its contents differ when the explanation does.
     */
    public static final DiffUtil.ItemCallback<WordEntry> DIFF_CALLBACK = new DiffUtil.ItemCallback<WordEntry>() {

        @Override
        public boolean areItemsTheSame(@NonNull WordEntry oldItem, @NonNull WordEntry newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WordEntry oldItem, @NonNull WordEntry newItem) {
            // The equals check is repeated here, so contents match only when both word and
            // explanation match; TextUtils.equals treats two null explanations as equal.
            return oldItem.equals(newItem)
                    && TextUtils.equals(oldItem.explanation, newItem.explanation);
        }

    };

    @NonNull
    public String word = "";

    public String explanation;

    // parses "word|explanation"; the explanation is null when there is no separator
    public WordEntry(@NonNull String line) {
        // Only the first separator splits the line: "a|b|c" gives word "a" and explanation "b|c",
        // while "cat|" gives an empty explanation rather than null.
        int sep = line.indexOf("|");
        word = sep < 0 ? line : line.substring(0, sep);
        explanation = sep < 0 ? null : line.substring(sep + 1);
    }

    public WordEntry(String word, String explanation) {
        this.word = word;
        this.explanation = explanation;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WordEntry))
            return false;
        WordEntry other = (WordEntry)obj;
        // Comparing only word keeps equals consistent with hashCode below, so entries that differ
        // only in explanation collapse to one in a HashSet.
        return TextUtils.equals(this.word, other.word);
    }

    @Override
    public int hashCode() {
        return word.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return WordEntry.class.getSimpleName() + ": " +
               "word = " + word +
               ", expl = " + explanation;
    }

}
