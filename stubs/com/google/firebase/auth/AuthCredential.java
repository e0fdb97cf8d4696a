// Stand-in for firebase-auth's com.google.firebase.auth.AuthCredential (library not served): the
// tokens a provider gave for a sign-in.
package com.google.firebase.auth;

/**
 * Concrete here. Firebase-auth's class is abstract and gives a provider and a sign-in method.
 */
public class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
