// Stand-in for firebase-auth's com.google.firebase.auth.GoogleAuthProvider (library not served):
// wraps a Google ID token in a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
