// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here serves:
// the error handed to onCancelled (the stand-in never cancels a listener).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
