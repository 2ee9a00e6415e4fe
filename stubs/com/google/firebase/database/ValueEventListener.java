// Stand-in for Firebase Realtime Database (see FirebaseDatabase): called on the main looper.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
