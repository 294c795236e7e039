/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path, and with
 * limitToLast only the last children in key order.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final int last;

    Query(FirebaseDatabase database, String path, int last) {
        this.database = database;
        this.path = path;
        this.last = last;
    }

    public Query limitToLast(int limit) {
        // Any limit is taken here, and a negative one means no limit; Firebase throws unless the
        // limit is positive.
        return new Query(database, path, limit);
    }

    /** Delivers the data now and again after each change at or under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.watch(this, listener);
        database.deliver(this, listener);
        return listener;
    }

    /** Stops deliveries to a listener that addValueEventListener registered. */
    public void removeEventListener(ValueEventListener listener) {
        database.unwatch(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(this, listener);
    }

    DataSnapshot snapshot() {
        JsonElement value = database.read(path);
        if (last >= 0 && value != null && value.isJsonObject()) {
            List<String> keys = new ArrayList<>(value.getAsJsonObject().keySet());
            // Same string order as getChildren, not the integer-first order that Firebase uses.
            Collections.sort(keys);
            JsonObject kept = new JsonObject();
            for (String key : keys.subList(Math.max(0, keys.size() - last), keys.size())) {
                kept.add(key, value.getAsJsonObject().get(key));
            }
            value = kept;
        }
        return new DataSnapshot(new DatabaseReference(database, path), value);
    }
}
