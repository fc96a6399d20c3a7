// Stand-in for com.mikepenz.materialdrawer.holder.StringHolder: a text given as a string resource or as a string.
package e.e.c.l;

import android.content.Context;

public class e_2 {
    private final int textRes;
    private final String text;

    public e_2(int textRes) {
        this.textRes = textRes;
        this.text = null;
    }

    public e_2(String text) {
        this.textRes = 0;
        this.text = text;
    }

    public String getText(Context context) {
        return text != null ? text : textRes != 0 ? context.getString(textRes) : null;
    }
}
