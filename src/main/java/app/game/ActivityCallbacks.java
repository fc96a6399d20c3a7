package app.game;

import android.app.Activity;
import android.content.Intent;

import app.data.SocialAccount;

import java.util.List;

/**
 * Each activity callback receives the Activity as an argument, while onStart takes none.
 */
public interface ActivityCallbacks {

    void requestPushToken(Activity activity);

    void startSignIn(Activity activity);

    boolean hasGoogleAccount(List<SocialAccount> accounts);

    boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onStart();
}
