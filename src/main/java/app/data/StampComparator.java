/*
 * Sorts GameRecord objects by stamp through one shared instance; any other argument type throws
 * ClassCastException.
 */
package app.data;

import java.util.Comparator;

// newest stamp first
public final class StampComparator implements Comparator {

    public static final StampComparator INSTANCE = new StampComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        GameRecord rec1 = (GameRecord)o1;
        GameRecord rec2 = (GameRecord)o2;
        final long s1 = rec1.stamp;
        final long s2 = rec2.stamp;

        // Stamps 200 and 100 return -1, so 200 sorts first.
        return s2 < s1 ? -1 : s2 == s1 ? 0 : 1;
    }
}
