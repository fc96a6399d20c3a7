/*
 * Writes each checkbox toggle of a multi-choice dialog into the shared selected array, at the
 * toggled item's index.
 */
package app.games.ui;

import android.content.DialogInterface;

public final class WildcardSelectionListener implements DialogInterface.OnMultiChoiceClickListener  {

    public final boolean[] selected;

    public WildcardSelectionListener(boolean[] selected) {
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
    }
}
