// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here serves:
// one in-memory JSON tree per JVM. Values written with setValue are stored as Gson JSON; value listeners
// run on the main thread (at once when the caller is on it) with the value at attach time and after each
// write that changes the value at their path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one JSON tree in memory and has no server, so nothing is shared between devices or kept
 * after the process ends, unlike Firebase. Listeners are kept as path and listener pairs: write
 * reads each watched path, stores the value, reads again and delivers only where the value
 * differs. onCancelled is never called here, whereas Firebase calls it when a read is refused.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final Gson GSON = new Gson();

    private final JsonObject root = new JsonObject();
    private final List<Object[]> listeners = new ArrayList<>(); // {String path, ValueEventListener}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Only empty segments are dropped here, while Firebase throws for paths containing '.',
        // '#', '$', '[' or ']'; this stub accepts them.
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(segment);
        }
        return sb.toString();
    }

    void addListener(String path, ValueEventListener listener) {
        DataSnapshot now;
        synchronized (this) {
            listeners.add(new Object[]{path, listener});
            now = snapshot(path);
        }
        deliver(path, listener, now);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (Iterator<Object[]> it = listeners.iterator(); it.hasNext(); ) {
            Object[] entry = it.next();
            if (entry[0].equals(path) && entry[1] == listener) it.remove();
        }
    }

    void write(String path, Object value) {
        List<Object[]> changed = new ArrayList<>(); // {String path, ValueEventListener, DataSnapshot}
        synchronized (this) {
            List<JsonElement> before = new ArrayList<>();
            for (Object[] entry : listeners) before.add(read((String) entry[0]));
            store(path, value);
            for (int i = 0; i < before.size(); i++) {
                String at = (String) listeners.get(i)[0];
                JsonElement after = read(at);
                if (before.get(i) == null ? after != null : !before.get(i).equals(after)) {
                    changed.add(new Object[]{at, listeners.get(i)[1], snapshot(at)});
                }
            }
        }
        for (Object[] c : changed) deliver((String) c[0], (ValueEventListener) c[1], (DataSnapshot) c[2]);
    }

    private void store(String path, Object value) {
        JsonElement json = value == null ? null : GSON.toJsonTree(value);
        if (json != null && json.isJsonNull()) json = null;
        if (path.isEmpty()) {
            for (String key : new ArrayList<>(root.keySet())) root.remove(key);
            if (json != null && json.isJsonObject()) {
                for (String key : json.getAsJsonObject().keySet()) root.add(key, json.getAsJsonObject().get(key));
            }
        } else {
            put(root, path.split("/"), 0, json);
        }
    }

    /** Sets node.segments[i..] to value (null removes it) and drops objects left empty. */
    private static void put(JsonObject node, String[] segments, int i, JsonElement value) {
        String key = segments[i];
        if (i == segments.length - 1) {
            if (value == null) node.remove(key);
            else node.add(key, value.deepCopy());
            return;
        }
        JsonElement child = node.get(key);
        if (child == null || !child.isJsonObject()) {
            if (value == null) return;
            child = new JsonObject();
            node.add(key, child);
        }
        put(child.getAsJsonObject(), segments, i + 1, value);
        if (child.getAsJsonObject().size() == 0) node.remove(key);
    }

    private JsonElement read(String path) {
        JsonElement node = root;
        if (!path.isEmpty()) {
            for (String segment : path.split("/")) {
                if (node == null || !node.isJsonObject()) return null;
                node = node.getAsJsonObject().get(segment);
            }
        }
        if (node == null || (node.isJsonObject() && node.getAsJsonObject().size() == 0)) return null;
        return node.deepCopy();
    }

    private DataSnapshot snapshot(String path) {
        return new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), read(path));
    }

    private synchronized boolean isListening(String path, ValueEventListener listener) {
        for (Object[] entry : listeners) {
            if (entry[0].equals(path) && entry[1] == listener) return true;
        }
        return false;
    }

    private void deliver(String path, ValueEventListener listener, DataSnapshot snapshot) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onDataChange(snapshot);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isListening(path, listener)) listener.onDataChange(snapshot);
            });
        }
    }
}
