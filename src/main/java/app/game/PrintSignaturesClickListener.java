/*
 * Click handler that calls activity.onHelpSelected and, when the activity has a gameViewModel,
 * writes diagnostics to the log. It logs a Base64 SHA-1 digest of each signing certificate of the
 * app's own package. It then logs the toString of the view model's config profile, of each social
 * account and of each game. Null values are skipped, and it returns false on every path.
 */
package app.game;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import app.data.GameState;
import app.data.SocialAccount;
import app.data.UserProfile;
import de.evlera.slova.viewmodel.GameViewModel;
import de.evlera.MainActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class PrintSignaturesClickListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    public PrintSignaturesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        activity.onHelpSelected();
        if (activity.gameViewModel != null) {
            try {
                for (Signature sig : activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                    // A new MessageDigest per certificate keeps each digest independent of the
                    // previous one.
                    MessageDigest md = MessageDigest.getInstance("SHA-1");
                    md.update(sig.toByteArray());
                    // Base64.DEFAULT ends the output with a newline.
                    Log.i("googleRu", "Facebook sig: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
                // A failed package lookup or a missing SHA-1 provider is logged as a warning, and
                // the model dump still runs.
                Log.w("googleRu", "printSignatures", e);
            }
            GameViewModel viewModel = activity.gameViewModel;
            UserProfile profile = viewModel.config.getValue();
            if (profile != null) {
                Log.d("googleRu", profile.toString());
            }
            List<SocialAccount> socialAccounts = viewModel.socialAccounts.getValue();
            if (socialAccounts != null) {
                for (SocialAccount socialAccount : socialAccounts) {
                    Log.d("googleRu", socialAccount.toString());
                }
            }
            List<GameState> games = viewModel.games.getValue();
            if (games == null) {
                // Gives the same result as the final return and only skips the games loop.
                return false;
            }
            for (GameState game : games) {
                Log.d("googleRu", game.toString());
            }
        }

        return false;
    }

}
