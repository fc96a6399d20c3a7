/*
 * Success callback that takes the token string from b() of the result, logs its arrival and saves
 * it asynchronously with apply to the default shared preferences under the key "token".
 */
package app.game;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;

public final class TokenSavedListener implements e.d.a.c.i.e_2 {
    public final Activity activity;

    public TokenSavedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object result) {

        e.d.b.l.o tokenResult = (e.d.b.l.o) result;

        final String token = tokenResult.b();
        Log.d("googleRu", "getToken token received");

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("token", token).apply();
    }
}
