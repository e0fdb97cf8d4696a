// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuth (library not served; the real
// one signs in against Google's servers). Signing in with a credential reads the claims of its ID
// token (a JWT; the signature is not checked) and makes the user from them: sub, email, name and
// picture. A token whose claims cannot be read fails the task.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * signInWithCredential keeps its user only in memory, so getCurrentUser is null again after a
 * restart, whereas firebase-auth restores the signed-in user.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
        if (parts.length != 3) {
            return Tasks.forException(new IllegalArgumentException("The ID token is not a JWT"));
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            String picture = claims.optString("picture", null);
            FirebaseUser user = new FirebaseUser(claims.getString("sub"), claims.optString("email", null),
                    claims.optString("name", null), picture != null ? Uri.parse(picture) : null);
            currentUser = user;
            return Tasks.forResult(new AuthResult(user));
        } catch (JSONException | IllegalArgumentException e) {
            // firebase-auth fails sign-in with a malformed credential with
            // FirebaseAuthInvalidCredentialsException instead.
            return Tasks.forException(new IllegalArgumentException("The ID token's claims cannot be read", e));
        }
    }
}
