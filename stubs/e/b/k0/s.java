// Stand-in for the login callback LoginManager registers: every result is taken as handled (nothing signs in here).
package e.b.k0;

import android.content.Intent;

public class s implements e.b.j0.d_2.a {
    public s(t loginManager) {
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return true;
    }
}
