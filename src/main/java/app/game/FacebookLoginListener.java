/*
 * On a click, starts a Facebook login that asks only for the public_profile read permission and
 * opens the SDK's FacebookActivity for a result. It first starts an ActivityHolder for the
 * activity. It then builds a request from the login behavior, permission set, friends audience,
 * auth type "rerequest", application id and a fresh random id. When a logger is available, it
 * records a "fb_mobile_login_start" event whose extras describe that request. A callback is stored
 * in a map under the request code, and if the activity cannot be started the failure is passed on
 * with an ERROR result and thrown to the caller.
 */
package app.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookActivity;

import de.evlera.MainActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginListener implements e.e.c.d_2.a {
    public final MainActivity activity;

    @Override
    public final boolean a(View view, int position, e.e.c.n.o.a item) {
        new ActivityHolder(activity).start();

        // log in with read permissions only
        e.b.k0.t loginManager = e.b.k0.t.a();
        Collection<String> readPermissions = Collections.singletonList("public_profile");
        if (readPermissions != null) {
            // Any permission that this check flags as publish or manage ends the click with an
            // exception before the request is built. "public_profile" is the only entry here.
            for (String permission : readPermissions) {
                if (e.b.k0.t.b(permission)) {
                    String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission);
                    throw new e.b.i_2(message);
                }
            }
        }
        e.b.k0.n loginBehavior = e.b.k0.n.NATIVE_WITH_FALLBACK;
        // The permissions are copied into a set behind an unmodifiable view, so duplicates
        // collapse to one.
        Set permissions = Collections.unmodifiableSet(readPermissions != null ? new HashSet<>(readPermissions) : new HashSet<>());
        e.b.k0.b audience = e.b.k0.b.FRIENDS;
        e.b.j0.b0.e();
        String applicationId = e.b.m.c;
        // A new random UUID is made on every click, so each attempt carries its own id.
        String authId = UUID.randomUUID().toString();
        String authType = "rerequest";

        e.b.k0.o.d_2 loginParams = new e.b.k0.o.d_2(loginBehavior, permissions, audience, authType, applicationId, authId);
        loginParams.g = e.b.a.h();

        e.b.j0.b0.c(activity, "activity");
        e.b.k0.q loginLogger = d.t.a.a(activity);

        if (loginLogger != null) {
            Bundle bundle = e.b.k0.q.b(loginParams.f);

            // A JSONException leaves the bundle without the "6_extras" entry, and the event is
            // still logged under the same condition.
            try {
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", loginParams.b_3.toString());
                extras.put("request_code", e.b.k0.o.n());
                extras.put("permissions", TextUtils.join(",", loginParams.c));
                extras.put("default_audience", loginParams.d.toString());
                extras.put("isReauthorize", loginParams.g);
                String facebookVersion = loginLogger.c;
                if (facebookVersion != null) {
                    extras.put("facebookVersion", facebookVersion);
                }

                bundle.putString("6_extras", extras.toString());
            } catch (JSONException ignored) {
            }

            e.b.h0.x logger = loginLogger.a;
            if (e.b.m.a()) {
                logger.a.f("fb_mobile_login_start", null, bundle);
            }
        }

        // the enum is reached through a typed null because a static field of the same name hides it
        int requestCode = ((e.b.j0.d_2.b) null).Login.a();
        e.b.k0.s callback = new e.b.k0.s(loginManager);
        synchronized (e.b.j0.d_2.class) {
            e.b.j0.b0.c(callback, "callback");
            // Registration runs under a lock on the class, and an existing entry for the code is
            // kept, so repeated clicks do not replace the first callback.
            if (!e.b.j0.d_2.b.containsKey(requestCode)) {
                e.b.j0.d_2.b.put(requestCode, callback);
            }
        }


        Intent intent = new Intent();
        e.b.j0.b0.e();
        intent.setClass(e.b.m.i, FacebookActivity.class);
        intent.setAction(loginParams.b_3.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", loginParams);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        e.b.j0.b0.e();
        boolean started;
        // Both an intent that resolves to no activity and an ActivityNotFoundException at start
        // lead to the same failure path below.
        if (e.b.m.i.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, e.b.k0.o.n());
                started = true;
            } catch (ActivityNotFoundException notFound) {
                started = false;
            }
        } else {
            started = false;
        }

        // The ERROR result is reported before the throw, so the failure is recorded even though
        // the exception then escapes the click handler.
        if (!started) {
            e.b.i_2 exception = new e.b.i_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.c(activity, e.b.k0.o.e_2.b.ERROR, null, exception, false, loginParams);
            throw exception;
        }
        return false;
    }

    public FacebookLoginListener(MainActivity activity) {
        this.activity = activity;
    }
}
