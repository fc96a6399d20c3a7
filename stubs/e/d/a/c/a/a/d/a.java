// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn; an instance stands for the GoogleSignInClient.
package e.d.a.c.a.a.d;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import e.d.a.c.i.h_2;

public class a {
    private a() {
    }

    // getClient
    public static a b(Activity activity, GoogleSignInOptions options) {
        return new a();
    }

    // getSignInIntent: the Play services sign-in screen (no such app here)
    public Intent b() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }

    // getSignedInAccountFromIntent: the account the result intent carries under "googleSignInAccount"
    public static h_2<GoogleSignInAccount> c(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra("googleSignInAccount");
        return account != null ? new h_2<>(account, null)
                : new h_2<>(null, new Exception("no signed-in account in the result"));
    }
}
