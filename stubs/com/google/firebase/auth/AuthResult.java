// Stand-in for Firebase Auth (com.google.firebase.auth), which no registry here serves: a local sign-in with no server;
// the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
