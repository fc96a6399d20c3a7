// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (k id, j given name, i family name, l photo URL).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String givenName, String familyName, Uri photoUrl) {
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String k() {
        return id;
    }

    public String j() {
        return givenName;
    }

    public String i() {
        return familyName;
    }

    public Uri l() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the id, given name, family name and photo URL are parcelled. The library's account also
     * writes email, display name, tokens, granted scopes and expiry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(givenName);
        dest.writeString(familyName);
        dest.writeString(photoUrl == null ? null : photoUrl.toString());
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString(), given = in.readString(), family = in.readString();
            String photo = in.readString();
            return new GoogleSignInAccount(id, given, family, photo == null ? null : Uri.parse(photo));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
