/*
 * Returns the labels entry at the axis value's truncated index, so 2.9 reads index 2, or an empty
 * string outside the list.
 */
package app.game;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class WordAxisFormatter extends ValueFormatter {
    public List<String> labels = new ArrayList<>();

    @Override
    public String getFormattedValue(float value) {
        int i = (int) value;
        return (i < 0 || i >= labels.size()) ? "" : labels.get(i);
    }
    
}
