// Stand-in for com.facebook.login.LoginClient (n = getLoginRequestCode; d_2 Request, e_2 Result).
package e.b.k0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class o {
    public static int n() {
        return e.b.j0.d_2.RequestCodeOffset.Login.a();
    }

    // Request: b_3 behavior, c permissions, d audience, f auth id, g rerequest
    public static class d_2 implements Parcelable {
        public final n b_3;
        public final Set<String> c;
        public final b d;
        public final String f;
        public boolean g;
        private final String authType;
        private final String applicationId;

        public d_2(n behavior, Set<String> permissions, b audience, String authType,
                String applicationId, String authId) {
            b_3 = behavior;
            c = permissions;
            d = audience;
            this.authType = authType;
            this.applicationId = applicationId;
            f = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Unlike Facebook's Request, no CREATOR reads this back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(b_3.name());
            dest.writeStringList(new java.util.ArrayList<>(c));
            dest.writeString(d.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(f);
            dest.writeInt(g ? 1 : 0);
        }
    }

    // Result
    public static class e_2 {
        // Result.Code
        public enum b {
            /**
             * Only ERROR here; Facebook's Code also has SUCCESS and CANCEL, so ordinals differ.
             */
            ERROR
        }
    }
}
