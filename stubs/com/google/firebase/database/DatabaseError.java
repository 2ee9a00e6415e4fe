// Stand-in for Firebase Realtime Database (see FirebaseDatabase): the local tree raises no errors,
// so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
