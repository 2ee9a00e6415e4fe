// Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value at a path when an
// event was raised.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** String, Boolean, Long, Double, a HashMap for an object or an ArrayList for an indexed node. */
    public Object getValue() {
        return value;
    }

    /** The value as an object of the class, filled by its field names. */
    public <T> T getValue(Class<T> type) {
        Gson gson = new Gson();
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), type);
    }

    public DataSnapshot child(String name) {
        if (value instanceof Map) {
            return new DataSnapshot(((Map<?, ?>) value).get(name));
        }
        return new DataSnapshot(null);
    }

    public long getChildrenCount() {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).size();
        }
        return value instanceof List ? ((List<?>) value).stream().filter(Objects::nonNull).count() : 0;
    }
}
