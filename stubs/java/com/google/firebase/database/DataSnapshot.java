/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a copy of a node's data.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            List<String> keys = new ArrayList<>(value.getAsJsonObject().keySet());
            // String order here; Firebase sorts integer-like keys first by number, so "9" precedes
            // "10" there, not here.
            Collections.sort(keys);
            for (String key : keys) {
                children.add(child(key));
            }
        }
        return children;
    }

    public DataSnapshot child(String key) {
        JsonElement child = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
        return new DataSnapshot(new DatabaseReference(ref.database, ref.path + "/" + key), child);
    }

    /** A leaf as a String, or an object whose fields take the child keys of the same names. */
    public <T> T getValue(Class<T> type) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // Numbers and booleans turn into text here; Firebase throws instead.
        if (type == String.class && value.isJsonPrimitive()) {
            return type.cast(value.getAsString());
        }
        return new Gson().fromJson(value, type);
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
