package app.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import de.slova.R;

import app.data.SocialAccount;
import de.evlera.SlovaApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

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

    /** Letters a wildcard can stand for; index 0 is the wildcard itself. */
    public static final String[] WILDCARD_LETTERS = {"*", "А", "Б", "В", "Г", "Д", "Е", "Ж", "З", "И", "Й",
            "К", "Л", "М", "Н", "О", "П", "Р", "С", "Т", "У", "Ф", "Х", "Ц", "Ч", "Ш", "Щ", "Ъ", "Ы", "Ь",
            "Э", "Ю", "Я"};

    /** Points of each letter; the wildcard scores nothing. */
    public static final Map<String, Integer> letterValues = new HashMap<>();

    static {
        final int[] points = {0, 1, 3, 1, 3, 2, 1, 5, 5, 1, 4, 2, 2, 2, 1, 1, 2, 1, 1, 1, 2, 10, 5, 5, 5, 8,
                10, 10, 4, 3, 8, 8, 3};
        for (int i = 0; i < WILDCARD_LETTERS.length; i++)
            letterValues.put(WILDCARD_LETTERS[i], points[i]);
    }

    /** Column labels of the board, read at 1..15; 0 and 16 are the corners. */
    public static final String[] axisLabels = {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", ""};

    public static final Pattern LETTER_PATTERN = Pattern.compile("[А-ЯЁ]");

    public static final Pattern WORD_PATTERN = Pattern.compile("[А-ЯЁ]{2,15}");

    /** The kinds of new game, one a board; only the first is open until the profile unlocks all. */
    public static final String[] options = {"Board 1", "Board 2", "Board 3", "Board 4"};

    public static boolean debug;

    public static boolean isTablet;
    public static boolean flatTiles;
    public static int tileColor = Color.rgb(0xB0, 0x70, 0x28);
    public static int tileGradientColor = Color.rgb(0xA8, 0x68, 0x24);
    public static int textColor = Color.BLACK;
    public static int rackBackgroundColor = Color.rgb(0x5D, 0x40, 0x37);
    public static int rackBorderColor = Color.rgb(0xF5, 0xE6, 0xB8);

    private GameUtils() {
    }

    /**
     * Sets what the drawing code reads: the board sizes, bonus paints and labels, one background
     * per board, the tile and rack colours. Runs before Tile and TileRack are loaded.
     */
    public static void init(Context context) {
        final Resources res = context.getResources();
        isTablet = res.getConfiguration().smallestScreenWidthDp >= 600;
        final boolean night = isNightMode(context);
        flatTiles = night;
        textColor = night ? Color.WHITE : Color.BLACK;
        // Day tiles are a mid tone, so the black letters of older tiles and the white ones of the
        // last move both read on them.
        tileColor = night ? Color.rgb(0x42, 0x42, 0x42) : Color.rgb(0xB0, 0x70, 0x28);
        tileGradientColor = night ? Color.rgb(0x61, 0x61, 0x61) : Color.rgb(0xA8, 0x68, 0x24);
        // The face of a rack tile, under letters of textColor.
        rackBorderColor = night ? Color.rgb(0x60, 0x7D, 0x8B) : Color.rgb(0xF5, 0xE6, 0xB8);

        BoardDrawable.cellSize = 32 * res.getDisplayMetrics().density;
        BoardDrawable.boardSize = 17 * BoardDrawable.cellSize;
        BoardDrawable.doubleLetterLabel = res.getString(R.string.board_dl);
        BoardDrawable.tripleLetterLabel = res.getString(R.string.board_tl);
        BoardDrawable.doubleWordLabel = res.getString(R.string.board_dw);
        BoardDrawable.tripleWordLabel = res.getString(R.string.board_tw);
        BoardDrawable.doubleLetterPaint.setColor(Color.rgb(0xB3, 0xE5, 0xFC));
        BoardDrawable.tripleLetterPaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        BoardDrawable.doubleWordPaint.setColor(Color.rgb(0xF8, 0xBB, 0xD0));
        BoardDrawable.tripleWordPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        BoardDrawable.gridPaint.setColor(night ? Color.LTGRAY : Color.DKGRAY);
        BoardDrawable.doubleTextPaint.setColor(Color.BLACK);
        BoardDrawable.letterPaint.setColor(Color.WHITE);
        for (Paint paint : new Paint[]{BoardDrawable.gridPaint, BoardDrawable.doubleTextPaint, BoardDrawable.letterPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            fitText(paint, "3W", BoardDrawable.cellSize * 0.5f);
        }
        for (int i = 0; i < BoardDrawable.tileBitmaps.length; i++)
            BoardDrawable.tileBitmaps[i] = new BoardDrawable(i + 1);
    }

    /** The setting that the night-mode switch stores. */
    public static final String NIGHT_MODE = "night_mode";

    public static boolean isNightMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(NIGHT_MODE, false);
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True on the Android emulator, whose host is reached at 10.0.2.2. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Android SDK built for");
    }

    /** Connects once an account made by the sign-in is stored: the application's own test. */
    public static boolean shouldConnect(List<SocialAccount> accounts) {
        return SlovaApplication.instance.hasGoogleAccount(accounts);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Sets the text size so that sample fits a square of the given side. */
    public static void fitText(Paint paint, String sample, float size) {
        final Rect bounds = new Rect();
        paint.setTextSize(100);
        paint.getTextBounds(sample, 0, sample.length(), bounds);
        final int extent = Math.max(bounds.width(), bounds.height());
        paint.setTextSize(extent > 0 ? 100 * size / extent : size);
    }

    /** Fills the cell at (row, col) of a board drawn with label margins, and centres its label. */
    public static void drawCell(Canvas canvas, float cellSize, Paint fill, Paint textPaint, String label, int row, int col) {
        if (fill != null)
            canvas.drawRect(col * cellSize, row * cellSize, (col + 1) * cellSize, (row + 1) * cellSize, fill);
        drawLabel(canvas, textPaint, cellSize, label, col, row);
    }

    /** Centres text in the cell at (col, row). */
    public static void drawLabel(Canvas canvas, Paint paint, float cellSize, String text, int col, int row) {
        final Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        final float x = (col + 0.5f) * cellSize - (paint.getTextAlign() == Paint.Align.CENTER ? 0 : bounds.exactCenterX());
        canvas.drawText(text, x, (row + 0.5f) * cellSize - bounds.exactCenterY(), paint);
    }

    /** Maps a view point through the inverse of matrix. */
    public static PointF mapPoint(Matrix matrix, PointF point) {
        final Matrix inverse = new Matrix();
        matrix.invert(inverse);
        final float[] xy = {point.x, point.y};
        inverse.mapPoints(xy);
        return new PointF(xy[0], xy[1]);
    }

    public static int letterMultiplier(int boardId, Tile tile) {
        final int code = boards[boardId - 1][tile.label.row][tile.label.col];
        return code == 2 || code == 3 ? code : 1;
    }

    public static int wordMultiplier(int boardId, Tile tile) {
        final int code = boards[boardId - 1][tile.label.row][tile.label.col];
        return code == 4 || code == 5 ? code - 2 : 1;
    }

    /** The chess piece that shows a rating: a pawn below 1600, a king from 2400. */
    public static FontAwesome.Icon ratingIcon(int elo) {
        final FontAwesome.Icon[] pieces = {FontAwesome.Icon.faw_chess_pawn, FontAwesome.Icon.faw_chess_knight,
                FontAwesome.Icon.faw_chess_bishop, FontAwesome.Icon.faw_chess_rook,
                FontAwesome.Icon.faw_chess_queen, FontAwesome.Icon.faw_chess_king};
        return pieces[Math.max(0, Math.min(pieces.length - 1, (elo - 1400) / 200))];
    }

    /** The text of a chart cell. */
    public static String getLabel(JSONObject cell, String key) {
        return cell.optString(key);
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
    public static void appendSpan(SpannableStringBuilder builder, CharSequence text, Object span) {
        final int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
