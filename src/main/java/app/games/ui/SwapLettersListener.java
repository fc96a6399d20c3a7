/*
 * On OK, collects the letters whose flag in selected is set. If there is at least one, it sends
 * them as one string in a "swap" message over BackendConnection's mWs. Failures are only logged.
 */
package app.games.ui;

import android.content.DialogInterface;
import android.util.Log;

import de.evlera.BackendConnection;

import org.json.JSONObject;

public final class SwapLettersListener implements DialogInterface.OnClickListener {

    /**
     * Parallel arrays: selected[i] marks letters[i], so selected must be at least as long as
     * letters.
     */
    public final String[] letters;
    public final boolean[] selected;

    public SwapLettersListener(String[] letters, boolean[] selected) {
        this.letters = letters;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final StringBuilder swapLetters = new StringBuilder();
        // Walks from the last index down, so the string holds the chosen letters in reverse order:
        // for {A, B, C} with the first and last selected it builds "CA".
        for (int index = letters.length; --index >= 0;) {
            if (selected[index]) {
                swapLetters.append(letters[index]);
            }
        }
        // With nothing selected, no message is sent.
        if (swapLetters.length() > 0) {
            final BackendConnection connection = BackendConnection.INSTANCE;
            final String swap = swapLetters.toString();
            try {
                final JSONObject request = connection.createMessage("swap");
                request.put("letters", swap);
                connection.mWs.sendText(request.toString());
            } catch (Exception e) {
                Log.w("googleRu", "sendSwap failed", e);
            }
        }
    }
}
