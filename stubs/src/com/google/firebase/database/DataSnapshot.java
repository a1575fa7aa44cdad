// Stand-in for the Firebase Realtime Database SDK (written for this app): an immutable copy of a
// node of the in-process JSON tree (whole numbers are Long, objects Map, arrays List).
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.at(value, path));
    }

    public Object getValue() {
        return value;
    }

    /** Maps the node onto the class as the SDK does: unknown keys are ignored, missing ones keep defaults. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }
}
