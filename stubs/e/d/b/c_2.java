// Stand-in for com.google.firebase.FirebaseApp (e = initializeApp): no Firebase options exist here, so no app is made.
package e.d.b;

import android.content.Context;
import android.util.Log;

public class c_2 {
    public static c_2 e(Context context) {
        Log.i("FirebaseApp", "FirebaseApp initialization unsuccessful");
        return null;
    }
}
