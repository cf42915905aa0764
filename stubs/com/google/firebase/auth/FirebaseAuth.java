// Stand-in for Firebase Auth (com.google.firebase.auth), which no registry here serves: a local sign-in with no server;
// getCurrentUser is null until a sign-in call, which always succeeds at once, and again after signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Signs in as a new user with a random uid. */
    public Task<AuthResult> signInAnonymously() {
        return signIn(UUID.randomUUID().toString());
    }

    /** Signs in as the user the token names: here the token itself is taken as the uid. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn(token);
    }

    private Task<AuthResult> signIn(String uid) {
        final FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
