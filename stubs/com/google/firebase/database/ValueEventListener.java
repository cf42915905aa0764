// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here serves:
// a listener that gets a node's value when it is attached and again on each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
