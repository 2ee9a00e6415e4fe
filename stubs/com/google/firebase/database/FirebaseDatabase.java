// Stand-in for Firebase Realtime Database (firebase-database is not served here): one tree of
// data in this process, loaded at first use from the JSON file that the system property
// "firebase.database.file" names, or empty without it. Only the members that the app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private final String file;
    /** Each node is a Map of child key to node, or a leaf: String, Boolean, Long or Double. */
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushKey = System.currentTimeMillis() << 16;

    private FirebaseDatabase(String file) {
        this.file = file;
        if (file == null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file))) {
            Object tree = toNode(new Gson().fromJson(reader, JsonElement.class));
            if (tree instanceof Map) {
                root.putAll(asMap(tree));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }

    /** The tree of the file that the property names now: another file starts another tree. */
    public static synchronized FirebaseDatabase getInstance() {
        String named = System.getProperty(FILE_PROPERTY);
        // The library's getInstance returns one shared instance for the default app. This stub
        // instead builds a fresh tree, read again from the file, whenever the property names a
        // different file than the current tree's.
        if (instance == null || !Objects.equals(named, instance.file)) {
            instance = new FirebaseDatabase(named);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return toValue(node);
    }

    synchronized void write(List<String> path, Object value) {
        Map<String, Object> parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = parent.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(key, child);
            }
            parent = asMap(child);
        }
        Object node = toNode(new Gson().toJsonTree(value));
        if (node == null) {
            parent.remove(path.get(path.size() - 1));
        } else {
            parent.put(path.get(path.size() - 1), node);
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            if (isWithin(path, registration.path) || isWithin(registration.path, path)) {
                deliver(registration);
            }
        }
    }

    /** A key that sorts after every key pushed before it in this process. */
    synchronized String pushKey() {
        // Keys here are a dash and 16 hex digits of the shifted time or the next counter value.
        // The library's push IDs are 20 characters from a 64-character alphabet: a timestamp part
        // followed by random characters.
        lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis() << 16);
        return String.format("-%016x", lastPushKey);
    }

    synchronized void listen(DatabaseReference reference, ValueEventListener listener, boolean keep) {
        Registration registration = new Registration(reference.path, listener);
        if (keep) {
            registrations.add(registration);
        }
        deliver(registration);
    }

    synchronized void unlisten(DatabaseReference reference, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener
                && registration.path.equals(reference.path));
    }

    /**
     * The completion listener of a set goes through here right after the local write. The library
     * calls it only once the server has committed the write.
     */
    void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private void deliver(Registration registration) {
        DataSnapshot snapshot = new DataSnapshot(read(registration.path));
        post(() -> registration.listener.onDataChange(snapshot));
    }

    private static boolean isWithin(List<String> path, List<String> ancestor) {
        return path.size() >= ancestor.size() && path.subList(0, ancestor.size()).equals(ancestor);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    /** JSON to a node: arrays become maps keyed "0", "1", ..., and nulls and empty maps vanish. */
    private static Object toNode(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                return primitive.getAsString().matches("-?\\d+")
                        ? (Object) primitive.getAsLong() : (Object) primitive.getAsDouble();
            }
            return primitive.getAsString();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                putNode(map, String.valueOf(i), array.get(i));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                putNode(map, entry.getKey(), entry.getValue());
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putNode(Map<String, Object> map, String key, JsonElement json) {
        Object node = toNode(json);
        if (node != null) {
            map.put(key, node);
        }
    }

    /**
     * A node as the app reads it: an ArrayList, with null for each missing index, where every key
     * is an index and more than half of the indexes 0..max are present; else a HashMap.
     */
    private static Object toValue(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            if (!((String) key).matches("0|[1-9]\\d{0,8}")) {
                max = -1;
                break;
            }
            max = Math.max(max, Integer.parseInt((String) key));
        }
        if (max >= 0 && 2 * map.size() > max + 1) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toValue(map.get(String.valueOf(i))));
            }
            return list;
        }
        java.util.HashMap<String, Object> value = new java.util.HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            value.put((String) entry.getKey(), toValue(entry.getValue()));
        }
        return value;
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
