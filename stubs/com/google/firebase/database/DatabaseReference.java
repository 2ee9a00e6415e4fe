// Stand-in for Firebase Realtime Database (see FirebaseDatabase): a path in the tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    public DatabaseReference child(String path) {
        List<String> keys = new ArrayList<>(this.path);
        keys.addAll(split(path));
        return new DatabaseReference(database, keys);
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    /** Stores a String, Boolean, number, Map, List, or an object by its field names; null removes. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value);
        database.post(() -> listener.onComplete(null, this));
    }

    /** Gets the value now and after every later change at or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    /** Ends the listener's registration at this path: it gets no later change. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
