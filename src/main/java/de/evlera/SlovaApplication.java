/*
 * Application class that builds the shared HTTP client and the picasso object at startup,
 * publishes itself in a static field and initializes GameUtils and the word database. As an
 * ActivityCallbacks implementation, it starts sign-in with request code 1979, or error resolution
 * with code 1972 when the service check reports a resolvable problem. onActivityResult routes
 * those codes back, and handleSignInResult turns a signed-in account into a SocialAccount and runs
 * a DeleteGameTask on the single-thread scheduler. sendUidRequest posts a uid form asynchronously
 * through the shared client.
 */
package de.evlera;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.iid.FirebaseInstanceId;

import de.evlera.database.WordsDatabase;
import de.slova.R;

import e.d.a.c.a.a.d.a;
import e.d.a.c.d.d_2;
import e.d.a.c.i.h_2;
import e.d.b.c_2;
import e.g.a.i_2;
import e.g.a.n;
import e.g.a.s;
import e.g.a.t;
import e.g.a.v;

import app.game.ActivityCallbacks;
import app.game.GameUtils;
import app.data.SocialAccount;
import app.game.PlayServicesCancelListener;
import app.game.TokenSavedListener;
import app.game.DeleteGameTask;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLContext;

public class SlovaApplication extends MultiDexApplication implements ActivityCallbacks {
    /**
     * Assigned at the start of onCreate and null before that.
     */
    public static SlovaApplication instance;
    public t picasso;
    public OkHttpClient httpClient;

    /**
     * A single thread, so submitted tasks run one at a time in order.
     */
    public final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Configure the client with the platform's default certificate
        // and hostname verification
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Passing nulls makes the JSSE pick its default key managers, trust managers and
            // random source.
            sc.init(null, null, null);
            BackendConnection.setSslContext(sc);
        } catch (Exception e) {
            // A failure here is only logged, and startup goes on.
            Log.w("googleRu", "Failed to initialize TLS", e);
        }
        httpClient = builder.build();

        Context context = getApplicationContext();
        // This chain wraps httpClient, so it must come after the client is built.
        s downloader = new s(httpClient);
        n memoryCache = new n(context);
        v executorService = new v();
        t.f_2 requestTransformer = t.f_2.a;
        e.g.a.a0 stats = new e.g.a.a0(memoryCache);
        i_2 dispatcher = new i_2(context, executorService, t.o,
                downloader, memoryCache, stats);
        picasso = new t(context, dispatcher, memoryCache, null, requestTransformer, null,
                stats, null, false, false);
        picasso.g(GameUtils.debug);
        t.h(picasso);

        c_2.e(this);
        GameUtils.init(this);
        WordsDatabase.getInstance(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void requestPushToken(Activity activity) {
        FirebaseInstanceId.f().g().d(
                new TokenSavedListener(activity)
        );
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("googleRu", "onActivityResult requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", data=" + ((data == null) ? "null" : data.toUri(0)));
        // These request codes must match the ones passed in startSignIn. Returning false leaves other
        // codes to the caller.
        switch (requestCode) {
            case 1979: // Google sign-in
                if (resultCode == Activity.RESULT_OK) {
                    // On success, the result data goes to handleSignInResult. Any other result
                    // shows the login error and closes the activity.
                    handleSignInResult(activity, a.c(data));
                } else {
                    Toast.makeText(activity, getString(R.string.error_play_login),
                            Toast.LENGTH_LONG).show();
                    activity.finish();
                }
                // Both known codes return true whatever the result code was.
                return true;

            case 1972: { // Google Play services error resolution
                // Only a failed resolution closes the activity. On success, nothing more happens
                // here and the user has to start sign-in again.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(activity, getString(R.string.error_play_services),
                            Toast.LENGTH_LONG).show();
                    activity.finish();
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public void startSignIn(Activity activity) {
        d_2 googleApi = d_2.c;
        int resultCode = googleApi.d(activity);
        if (resultCode == 0) { // Google Play services available
            GoogleSignInOptions defaults = GoogleSignInOptions.p;
            // Throws if the default options are missing.
            if (defaults == null) {
                throw new NullPointerException("null reference");
            }
            // New options are rebuilt from the defaults' fields. The scope set is a copy, so the
            // changes below leave the defaults untouched.
            HashSet<Scope> scopes = new HashSet<>(defaults.c);
            boolean serverAuthRequested = defaults.f;
            boolean forceRefresh = defaults.g;
            boolean idTokenRequested = defaults.e_4;
            String serverClientId = defaults.h;
            Account account = defaults.d;
            String hostedDomain = defaults.i;
            Map<Integer, e.d.a.c.a.a.d.d.a> extensions = GoogleSignInOptions.j(defaults.j);
            String logSessionId = defaults.k;
            // When o is present, n is removed from the copy.
            if (scopes.contains(GoogleSignInOptions.o)) {
                Scope scope = GoogleSignInOptions.n;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // m is added when an id token is requested and either no account is set or some scopes
            // remain.
            if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                scopes.add(GoogleSignInOptions.m);
            }
            GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes),
                    account, idTokenRequested, serverAuthRequested, forceRefresh,
                    serverClientId, hostedDomain, extensions, logSessionId);
            Intent intent = a.b(activity, signInOptions).b();
            activity.startActivityForResult(intent, 1979);
        } else if (googleApi.e(resultCode)) {
            googleApi.f(activity, resultCode, 1972,
                    new PlayServicesCancelListener(this, activity));
        } else {
            Toast.makeText(activity,getString(R.string.error_play_services) +
                            " " + googleApi.c(resultCode),
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public boolean hasGoogleAccount(List<SocialAccount> accounts) {
        if (accounts != null) {
            for (SocialAccount user : accounts) {
                // Social id 1 marks the accounts created by handleSignInResult below.
                if (user.socialId == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * path must be a full http or https URL, or Request.Builder.url throws. enqueue returns at
     * once, and OkHttp calls the callback on a background thread.
     */
    public void sendUidRequest(String path, int uid, Callback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(path);
        requestBuilder.post(new FormBody.Builder().add("uid", String.valueOf(uid)).build());
        Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(callback);
    }

    public final void handleSignInResult(Activity activity, h_2<GoogleSignInAccount> completedTask) {
        // Both a true m() and a non-null account are needed. Any other outcome shows the login
        // error and closes the activity.
        if (completedTask.m()) {
            GoogleSignInAccount account = completedTask.i();
            Log.d("googleRu", "saveUserToRoom account=" + account);
            if (account != null) {
                // The photo address is kept only when it is an https URL, and a null address fails
                // that check.
                String photo_URI = (account.l() == null) ? null : account.l().toString();
                SocialAccount user = new SocialAccount(1, account.k(), account.j(),
                        account.i(), URLUtil.isHttpsUrl(photo_URI) ? photo_URI : null);
                Log.d("googleRu", "saveUserToRoom user=" + user);
                // The task runs on the scheduler thread, and the activity is left open.
                scheduler.execute(new DeleteGameTask(user));
                return;
            }
        }

        Toast.makeText(activity, getString(R.string.error_play_login),
                Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
