// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseUser (library not served): the
// signed-in user, as the claims of the ID token describe it.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    /**
     * Holds the token's sub claim, whereas firebase-auth gives each user its own Firebase uid.
     */
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return "FirebaseUser(uid=" + uid + ", email=" + email + ", displayName=" + displayName + ")";
    }
}
