/*
 * Static helpers for drawer views, board JSON and HTTP requests. The drawer helpers read theme
 * attributes and resources to size the drawer, pad views and build selection and press
 * backgrounds; setDrawerItemBackground builds on getThemeBoolean, getSelectableBackground and
 * resolveThemeColorValue. The board helpers convert 15 by 15 int or string grids and tile lists to
 * and from JSON text. Each string variant parses first and hands off to its JSONArray variant, and
 * both return null on null or malformed JSON input. The HTTP helpers classify request methods,
 * check header tokens and render an HttpUrl's path and query.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import de.slova.R;

import de.evlera.slova.game.PlacedTile;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DrawerUtils {

    /**
     * Every grid helper requires this board size, but only an input's row count is checked; each
     * row is then indexed up to BOARD_COLS.
     */
    private static final int BOARD_ROWS = 15;
    private static final int BOARD_COLS = 15;

    /**
     * Returns null for null text or text that is not a JSON array; failures inside
     * tilesFromJsonArray also come back as null.
     */
    public static List<PlacedTile> tilesFromJsonStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            return tilesFromJsonArray(new JSONArray(str));
        } catch (JSONException e) {
            Log.e("googleRu", "tileListFromJsonStr failed", e);
            return null;
        }
    }

    /**
     * Returns its argument unchanged so it can wrap an expression inline; a null argument throws
     * with the given message.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static float dpToPx(float dp, Context context) {
        // densityDpi over 160 is the dp scale, so at 480 dpi a 16 dp value gives 16 * 3.0 = 48 px;
        // the result is not rounded.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
    }

    public static boolean getThemeBoolean(Context context, int index, boolean defaultValue) {
        // index is a position within AttrIds.drawerAttrs, not an attribute id; the array is
        // recycled before returning, so it must not be read afterwards.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(AttrIds.drawerAttrs);
        boolean value = typedArray.getBoolean(index, defaultValue);
        typedArray.recycle();
        return value;
    }

    // The drawer is at most its configured width and leaves room for the action bar.
    public static int getDrawerWidth(Context context) {
        int drawerWidth = context.getResources().getDimensionPixelSize(R.dimen.material_drawer_width);
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        TypedArray typedArray = null;
        try {
            typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
            int actionBarSize = typedArray.getDimensionPixelSize(0, 0);
            // Zero means the theme gave no usable size, so the material default height is used
            // instead.
            if (actionBarSize == 0) {
                actionBarSize = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
            }
            // For example, a 1080 px wide display with a 168 px action bar and an 840 px
            // configured width gives min(912, 840) = 840.
            return Math.min(displayWidth - actionBarSize, drawerWidth);
        } finally {
            // finally recycles the array even when reading the dimension throws; it stays null
            // only if obtainStyledAttributes itself failed.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public static Drawable getSelectableBackground(Context context) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so resourceId names the resource the final value came from rather
        // than an intermediate attribute.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        return d.i.c.a.b(context, typedValue.resourceId);
    }

    public static int getStatusBarPadding(Context context, boolean force) {
        // Looks up the platform status bar height by name; getIdentifier returns 0 when no such
        // resource exists, and the height is then taken as 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
        int toolBarTopPadding = context.getResources().getDimensionPixelSize(R.dimen.tool_bar_top_padding);
        // Without force, a zero tool bar top padding turns the result off entirely; otherwise the
        // status bar height wins and the tool bar padding is only its fallback. For example, force
        // true with a 63 px status bar gives 63, and force false with padding 0 gives 0.
        return (force || toolBarTopPadding != 0) ? statusBarHeight != 0 ? statusBarHeight : toolBarTopPadding : 0;
    }

    public static ColorStateList createCheckedColorStateList(int normalColor, int selectedColor) {
        // ColorStateList takes the first state set that matches, so the selected entry must come
        // first and the empty set, which matches every state, supplies normalColor last.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, new int[]{selectedColor, normalColor});
    }

    public static int resolveThemeColorValue(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the attribute cannot be resolved, so callers cannot tell a missing
        // attribute from a resolved value of 0.
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue.data : 0;
    }

    public static int resolveThemeColor(Context context, int attr, int fallbackColorRes) {
        int themeColor = resolveThemeColorValue(context, attr);
        // A zero theme value falls back to the color resource; on API 23 and up the theme is
        // passed so themed color resources resolve against it.
        return themeColor == 0 ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getResources().getColor(fallbackColorRes, context.getTheme()) : context.getResources().getColor(fallbackColorRes) : themeColor;
    }

    public static int[][] intArray2DFromJsonArray(JSONArray jsonArray) {
        // Only the row count is validated: a row that is not a JSON array throws and yields null,
        // while optInt gives 0 for a missing or non-numeric cell, so a short row is padded with
        // zeros.
        if (jsonArray == null || jsonArray.length() != BOARD_ROWS) {
            return null;
        }
        try {
            int[][] values = new int[BOARD_ROWS][BOARD_COLS];
            for (int i = BOARD_ROWS - 1; i >= 0; i--) {
                JSONArray row = jsonArray.getJSONArray(i);
                for (int j = BOARD_COLS - 1; j >= 0; j--) {
                    values[i][j] = row.optInt(j);
                }
            }
            return values;
        } catch (JSONException e) {
            Log.e("googleRu", "intArrayFromJsonArray failed", e);
            return null;
        }
    }

    public static int[][] intArray2DFromJsonStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            return intArray2DFromJsonArray(new JSONArray(str));

        } catch (JSONException e) {
            Log.e("googleRu", "intArrayFromJsonStr failed", e);
            return null;
        }
    }

    /**
     * Comparison is exact and case sensitive, so "post" returns false; a null method throws
     * NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        if (method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE") || method.equals("MOVE")) {
            return true;
        }
        return false;
    }

    // A token must be non-empty and contain none of the separator characters.
    public static boolean isHttpToken(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // For example "gzip" passes, while "text/plain" stops at '/' and "a b" at the space.
            if (charAt == '\t' || charAt == ' ' || charAt == '\"' || charAt == '(' || charAt == ')' || charAt == ',' || charAt == '/' || charAt == ':' || charAt == ';' || charAt == '<' || charAt == '=' || charAt == '>' || charAt == '?' || charAt == '@' || charAt == '[' || charAt == '\\' || charAt == ']' || charAt == '{' || charAt == '}') {
                return false;
            }
        }
        return true;
    }

    public static String intArray2DToJsonStr(int[][] values) {
        // Each row must hold at least 15 entries; a shorter row throws
        // ArrayIndexOutOfBoundsException, which the JSONException handler here does not catch.
        if (values == null || values.length != BOARD_ROWS) {
            return null;
        }
        try {
            JSONArray rows = new JSONArray();
            // Putting index 14 first grows each JSONArray to full length at once, padding with
            // null, and later puts overwrite those slots; the text still lists rows and cells in
            // index order.
            for (int i = BOARD_ROWS - 1; i >= 0; i--) {
                JSONArray row = new JSONArray();
                for (int j = BOARD_COLS - 1; j >= 0; j--) {
                    row.put(j, values[i][j]);
                }
                rows.put(i, row);
            }
            return rows.toString();
        } catch (JSONException e) {
            Log.e("googleRu", "jsonStrFromIntArray failed", e);
            return null;
        }
    }

    /**
     * A null cell is written as JSON null, which strArray2DFromJsonArray reads back as null, so
     * the pair round-trips grids with empty cells.
     */
    public static String strArray2DToJsonStr(String[][] values) {
        if (values == null || values.length != BOARD_ROWS) {
            return null;
        }
        try {
            JSONArray rows = new JSONArray();
            for (int i = BOARD_ROWS - 1; i >= 0; i--) {
                JSONArray row = new JSONArray();
                for (int j = BOARD_COLS - 1; j >= 0; j--) {
                    row.put(j, values[i][j]);
                }
                rows.put(i, row);
            }
            return rows.toString();
        } catch (JSONException e) {
            Log.e("googleRu", "jsonFromStrArray failed", e);
            return null;
        }
    }

    /**
     * Returns null for a null list and "[]" for an empty one.
     */
    public static String tilesToJsonStr(List<PlacedTile> tiles) {
        if (tiles == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (PlacedTile placedTile : tiles) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("col", placedTile.col);
                jsonObject.put("row", placedTile.row);
                jsonObject.put("value", placedTile.value);
                jsonObject.put("letter", placedTile.letter);
            } catch (JSONException e) {
                // A failed put is only logged; the object, possibly missing later keys, is still
                // appended, so the output keeps one entry per tile.
                Log.d("googleRu", "toJson", e);
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    public static boolean allowsRequestBody(String method) {
        // Broader than hasRequestBody: every method except GET and HEAD passes, including OPTIONS
        // or lowercase names.
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static String buildUrlString(HttpUrl url) {
        // Only path and query are kept, without scheme, host or fragment; "/a/b" with query "x=1"
        // gives "/a/b?x=1", and a URL without a query gives just the path.
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + "?" + query : path;
    }

    public static void setHorizontalPadding(View view) {
        // The same size is applied to left and right while top and bottom are reset to 0,
        // discarding any existing vertical padding.
        int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(
                R.dimen.material_drawer_vertical_padding);
        view.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
    }

    public static void setWindowFlag(Activity activity, int flag, boolean enabled) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (enabled) {
            // Flags are a bit mask: OR sets the given bits, and AND with the complement clears
            // them, leaving other flags untouched.
            attributes.flags |= flag;
        } else {
            attributes.flags &= ~flag;
        }
        // Changed attributes take effect only once they are written back to the window.
        window.setAttributes(attributes);
    }

    public static String[][] strArray2DFromJsonArray(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() != BOARD_ROWS) {
            return null;
        }
        try {
            String[][] values = new String[BOARD_ROWS][BOARD_COLS];
            for (int i = BOARD_ROWS - 1; i >= 0; i--) {
                JSONArray row = jsonArray.getJSONArray(i);
                for (int j = BOARD_COLS - 1; j >= 0; j--) {
                    // isNull is true both for JSON null and for an index past the row's end, so
                    // short rows yield null cells instead of failing.
                    values[i][j] = row.isNull(j) ? null : row.getString(j);
                }
            }
            return values;
        } catch (JSONException e) {
            Log.e("googleRu", "strArrayFromJsonArray failed", e);
            return null;
        }
    }

    public static String[][] strArray2DFromJsonStr(String str) {
        if (str == null) {
            return null;
        }
        try {
            return strArray2DFromJsonArray(new JSONArray(str));
        } catch (JSONException e) {
            Log.e("googleRu", "strArrayFromJsonStr failed", e);
            return null;
        }
    }

    public static String joinStrings(List<String> list) {
        if (list == null) {
            return null;
        }
        // Joins with an empty separator, so it reverses stringToCharList: ["a","b"] gives "ab".
        return TextUtils.join("", list);
    }

    public static List<String> stringToCharList(String str) {
        if (str == null) {
            return null;
        }
        ArrayList<String> chars = new ArrayList<>();
        // Walking backwards while inserting at the front keeps the original order; the string is
        // split by UTF-16 unit, so a character outside the basic plane becomes two entries.
        for (int i = str.length() - 1; i >= 0; i--) {
            chars.add(0, str.substring(i, i + 1));
        }
        return chars;
    }

    public static void setDrawerItemBackground(Context context, View view, int selectedColor, boolean animate) {
        Drawable highlightDrawable;
        Drawable selectedDrawable;
        int sdkInt = Build.VERSION.SDK_INT;

        // Index 6 of AttrIds.drawerAttrs picks a flat style: a plain selected color filling the
        // view, with the theme's selectable background as the highlight.
        if (getThemeBoolean(context, 6, false)) {
            selectedDrawable = new ColorDrawable(selectedColor);
            highlightDrawable = getSelectableBackground(context);
        } else {
            int cornerRadius = context.getResources().getDimensionPixelSize(
                    R.dimen.material_drawer_item_corner_radius);
            int insetVertical = context.getResources().getDimensionPixelSize(
                    R.dimen.material_drawer_item_background_padding_top_bottom);
            int insetHorizontal = context.getResources().getDimensionPixelSize(
                    R.dimen.material_drawer_item_background_padding_start_end);
            GradientDrawable selectedShape = new GradientDrawable();
            selectedShape.setColor(selectedColor);
            selectedShape.setCornerRadius((float) cornerRadius);
            // The insets leave a margin around the rounded selected shape, and the highlight below
            // reuses the same radius and insets so both line up.
            selectedDrawable = new InsetDrawable(selectedShape, insetHorizontal, insetVertical,
                    insetHorizontal, insetVertical);
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                GradientDrawable maskShape = new GradientDrawable();
                maskShape.setColor(-16777216);
                maskShape.setCornerRadius((float) cornerRadius);
                // The mask limits the ripple to the same rounded inset area; its fill only marks
                // where the ripple may draw.
                Drawable mask = new InsetDrawable(maskShape, insetHorizontal,
                        insetVertical, insetHorizontal, insetVertical);
                // A single empty state set makes the ripple use colorControlHighlight in every
                // state; with null content, the ripple is the only thing drawn.
                highlightDrawable = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{
                        resolveThemeColorValue(context, R.attr.colorControlHighlight)}), null, mask);
            } else {
                GradientDrawable pressedShape = new GradientDrawable();
                pressedShape.setColor(resolveThemeColorValue(context, R.attr.colorControlHighlight));
                pressedShape.setCornerRadius((float) cornerRadius);
                Drawable pressedDrawable = new InsetDrawable(pressedShape, insetHorizontal,
                        insetVertical, insetHorizontal, insetVertical);
                // Before API 21 the highlight is a state list: the pressed shape while pressed,
                // transparent otherwise.
                highlightDrawable = new StateListDrawable();
                if (animate) {
                    int fadeDuration = context.getResources().getInteger(
                            android.R.integer.config_shortAnimTime);
                    ((StateListDrawable) highlightDrawable).setEnterFadeDuration(fadeDuration);
                    ((StateListDrawable) highlightDrawable).setExitFadeDuration(fadeDuration);
                }
                ((StateListDrawable) highlightDrawable).addState(new int[]{android.R.attr.state_pressed},
                        pressedDrawable);
                ((StateListDrawable) highlightDrawable).addState(new int[0], new ColorDrawable(0));
            }
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Fade durations come from the platform short animation time and apply only when animate
        // is true; otherwise states switch instantly.
        if (animate) {
            int fadeDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
            stateListDrawable.setEnterFadeDuration(fadeDuration);
            stateListDrawable.setExitFadeDuration(fadeDuration);
        }
        // From API 23 a view accepts a foreground, so selection lives in the background and the
        // highlight draws on top of it independently.
        if (sdkInt >= Build.VERSION_CODES.M) {
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            stateListDrawable.addState(new int[0], new ColorDrawable(0));
            view.setBackground(stateListDrawable);
            view.setForeground(highlightDrawable);
            return;
        }
        // Below API 23 both share one state list; the selected state matches first, so a selected
        // item shows its color and the highlight appears only when not selected.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[0], highlightDrawable);
        view.setBackground(stateListDrawable);
    }

    public static List<PlacedTile> tilesFromJsonArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        try {
            ArrayList<PlacedTile> tiles = new ArrayList<>();
            // Walking backwards while inserting at index 0 keeps the array's order; a non-object
            // element or a JSONException from the PlacedTile constructor turns the whole result
            // into null, and an empty array gives an empty list.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                tiles.add(0, new PlacedTile(jsonArray.getJSONObject(i)));
            }
            return tiles;
        } catch (JSONException e) {
            Log.e("googleRu", "tileListFromJsonArray failed", e);
            return null;
        }
    }
}
