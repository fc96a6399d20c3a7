package app.game;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Shared game helpers: JSON field readers, the account signature, the board layouts and word
 * normalization.
 */
public final class GameUtils {

    /**
     * Secrets that sign an account's auth. The real server's secret is not part of this source; it
     * is read from the setting slova.key and stays empty without it.
     */
    public static final List<String> keys = Collections.singletonList(System.getProperty("slova.key", ""));

    /**
     * Premium squares of each board, read as boards[bid - 1][row][col]: 1 plain, 2 double letter,
     * 3 triple letter, 4 double word, 5 triple word.
     */
    public static final int[][][] boards = {
            board("51121115", "14111311", "11411121", "21141112", "11114111", "13111311", "11211121", "51121114"),
            board("41113111", "15111211", "11511131", "31151112", "11115111", "12111211", "11311121", "31121114"),
            board("11151111", "12111411", "11311113", "51141121", "11114111", "14111311", "11311121", "11121114"),
            board("51113115", "14111211", "11411111", "31141113", "11114121", "12111311", "11111411", "51311114"),
    };

    private GameUtils() {
    }

    /** Builds a 15x15 layout from the upper left quarter (8 rows of 8 cells), mirrored both ways. */
    private static int[][] board(String... quarter) {
        final int[][] layout = new int[15][15];
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                final int code = quarter[row].charAt(col) - '0';
                layout[row][col] = code;
                layout[row][14 - col] = code;
                layout[14 - row][col] = code;
                layout[14 - row][14 - col] = code;
            }
        }
        return layout;
    }

    public static Double optNullableDouble(JSONObject object, String key) {
        if (object.isNull(key))
            return null;
        final double value = object.optDouble(key);
        return Double.isNaN(value) ? null : value;
    }

    public static String optNullableString(JSONObject object, String key) {
        return object.isNull(key) ? null : object.optString(key);
    }

    public static String optString(JSONObject object, String key) {
        return object.isNull(key) ? "" : object.optString(key);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String hash(String text) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            final StringBuilder hex = new StringBuilder();
            for (byte b : digest)
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The dictionary's form of a word: trimmed, upper case, with Ё written as Е. */
    public static String normalizeWord(String word) {
        return word.trim().toUpperCase(new Locale("ru")).replace('Ё', 'Е');
    }

    /** Appends text to builder with the given span over just that text. */
    public static void appendSpanned(SpannableStringBuilder builder, CharSequence text, Object span) {
        final int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
