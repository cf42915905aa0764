// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here serves:
// a node's key and value at one moment; getValue(Class) maps the value onto the class by its field names.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** Returns null when the node does not exist. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
