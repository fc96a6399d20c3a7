package app.game;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import de.evlera.MainActivity;

/**
 * Keeps the MainActivity it was created with in a final field, and stores the night-mode switch's
 * state where GameUtils.isNightMode reads it.
 */
public final class ActivityRef implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(GameUtils.NIGHT_MODE, isChecked).apply();
    }
}
