/*
 * Sorts WordEntry objects by word, descending, by swapping the String.compareTo arguments, through
 * one shared instance.
 */
package app.data;

import java.util.Comparator;

public final class WordDescComparator implements Comparator {

    public static final WordDescComparator INSTANCE = new WordDescComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        WordEntry rec1 = (WordEntry)o1;
        WordEntry rec2 = (WordEntry)o2;

        return rec2.word.compareTo(rec1.word);
    }
}
