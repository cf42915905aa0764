// Stand-in for Firebase Auth (com.google.firebase.auth), which no registry here serves: a local sign-in with no server;
// the signed-in user, known by its uid.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
