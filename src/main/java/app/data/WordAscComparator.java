/*
 * Sorts WordEntry objects by word, ascending, through one shared instance; String.compareTo orders
 * by UTF-16 code units, not by locale.
 */
package app.data;

import java.util.Comparator;

public final class WordAscComparator implements Comparator {

    public static final WordAscComparator INSTANCE = new WordAscComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        WordEntry rec1 = (WordEntry)o1;
        WordEntry rec2 = (WordEntry)o2;

        return rec1.word.compareTo(rec2.word);
    }
}
