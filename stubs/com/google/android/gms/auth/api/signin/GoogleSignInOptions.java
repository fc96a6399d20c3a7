// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: keeps the options it is given.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's class, equals and hashCode are not overridden here, so two options with the
 * same scopes and settings compare unequal.
 */
public class GoogleSignInOptions {
    public static final Scope m = new Scope("openid");
    public static final Scope n = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games");
    // DEFAULT_SIGN_IN: user id and basic profile
    public static final GoogleSignInOptions p = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(m, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    public final ArrayList<Scope> c;
    public final Account d;
    public final boolean e_4;
    public final boolean f;
    public final boolean g;
    public final String h;
    public final String i;
    public final ArrayList<e.d.a.c.a.a.d.d.a> j;
    public final String k;

    /**
     * The version argument is ignored, whereas the library keeps it as the options' version code.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain,
            Map<Integer, e.d.a.c.a.a.d.d.a> extensions, String logSessionId) {
        c = scopes;
        d = account;
        e_4 = idTokenRequested;
        f = serverAuthCodeRequested;
        g = forceCodeForRefreshToken;
        h = serverClientId;
        i = hostedDomain;
        j = new ArrayList<>(extensions.values());
        k = logSessionId;
    }

    // extensions list to map; keyed by position (the extension type is not modelled)
    public static Map<Integer, e.d.a.c.a.a.d.d.a> j(List<e.d.a.c.a.a.d.d.a> extensions) {
        Map<Integer, e.d.a.c.a.a.d.d.a> map = new HashMap<>();
        for (int index = 0; extensions != null && index < extensions.size(); index++) {
            map.put(index, extensions.get(index));
        }
        return map;
    }
}
