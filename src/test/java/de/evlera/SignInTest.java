/*
 * Robolectric tests of sign-in in MainActivity. Each test starts the activity through AppRunner
 * and answers the activity-for-result request it recorded, using the shadow's receiveResult. It
 * then checks the stored SocialAccounts, the latest toast, the account header and whether the
 * activity is finishing. A cancelled Google sign-in and a refused Play Services resolution must
 * both show a toast and finish, while a cancelled Facebook login must leave the activity running.
 * accounts reads the view model's socialAccounts LiveData, which can be null until it has loaded.
 */
package de.evlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;

import app.data.SocialAccount;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import de.slova.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static List<SocialAccount> accounts(MainActivity activity) {
        return activity.gameViewModel.socialAccounts.getValue();
    }

    @Test
    public void googleSignInStoresTheAccountAndTheHeaderListsIt() {
        MainActivity activity = AppRunner.start();
        // The request comes from the shadow, and receiveResult later matches the reply to it by
        // its intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1979, request.requestCode);

        Intent result = new Intent().putExtra("googleSignInAccount",
                new GoogleSignInAccount("g-4711", "Вера", "Иванова", null));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The list is polled instead of read at once, and it must end up with exactly one entry.
        AppRunner.await("the stored account", () -> accounts(activity) != null && accounts(activity).size() == 1);
        SocialAccount stored = accounts(activity).get(0);
        // socialId 1 marks the Google account, the same value getPrimarySocial must report at the
        // start of the last test.
        assertEquals(1, stored.socialId);
        assertEquals("g-4711", stored.sid);
        assertEquals("Иванова", stored.family);
        assertNotNull(AppRunner.findText(activity.accountHeader.a.v, "Вера"));
    }

    @Test
    public void cancelledSignInIsRefused() {
        MainActivity activity = AppRunner.start();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.error_play_login), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // After settle the list must be empty but not null, or size() would throw.
        AppRunner.settle();
        assertEquals(0, accounts(activity).size());
    }

    @Test
    public void withoutPlayServicesTheirDialogShowsAndGivingUpRefuses() {
        MainActivity activity = AppRunner.start(false);
        // Pressing the dialog's positive button must start a request with code 1972, and
        // cancelling that request is answered below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1972, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.error_play_services), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The toast is reset so the next toast check cannot pass on the toast already shown.
        ShadowToast.reset();
        activity = AppRunner.start(false);
        // Cancelling the dialog instead of pressing it must refuse in the same way.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        AppRunner.settle();
        assertEquals(activity.getString(R.string.error_play_services), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingFacebookStartsItsLoginAndTheResultReachesItsCallback() {
        MainActivity activity = AppRunner.start(AppRunner.account("Вера"));
        activity.leftDrawer.a_4.i.u(Gravity.START);
        activity.accountHeader.a.b();
        AppRunner.click(activity.leftDrawer.a_4.C, "Add account");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(e.b.j0.d_2.b.containsKey(request.requestCode));

        // A cancelled Facebook result must not finish the activity, unlike the cancelled Google
        // sign-in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void clickingAProfileMakesItThePrimaryAccount() {
        SocialAccount google = AppRunner.account("Вера");
        SocialAccount other = new SocialAccount(32, "fb-1", "Вера FB", null, null);
        // Both stamps are moved back, other's twice as far. With this setup google (socialId 1)
        // must be primary at the start, and clicking the Вера FB profile must switch it to 32.
        google.stamp -= 50;
        other.stamp -= 100;
        MainActivity activity = AppRunner.start(google, other);
        AppRunner.await("both accounts", () -> accounts(activity) != null && accounts(activity).size() == 2);
        assertEquals(1, activity.gameViewModel.getPrimarySocial().socialId);

        activity.leftDrawer.a_4.i.u(Gravity.START);
        activity.accountHeader.a.b();
        AppRunner.click(activity.leftDrawer.a_4.C, "Вера FB");
        AppRunner.await("the switch", () -> activity.gameViewModel.getPrimarySocial().socialId == 32);
        // The header must then show the name of the new primary account.
        assertEquals("Вера FB", ((e.e.c.n.k) activity.accountHeader.a.k).j.getText(activity).toString());
    }
}
