/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: only the
 * members the app calls. The database is a JSON tree read from the file that the system property
 * "firebase.database.file" names (by default stubs/data/firebase.json) and kept in this process;
 * changes are not written back. Snapshots are posted to the main looper, never delivered inside the
 * call that asks for them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> databases = new HashMap<>();

    private final JsonObject root;
    private final List<Query> watched = new ArrayList<>();
    private final List<ValueEventListener> watchers = new ArrayList<>();

    private FirebaseDatabase(JsonObject root) {
        this.root = root;
    }

    /** One database per file, so a test that names another file starts from that file's tree. */
    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database.file", "stubs/data/firebase.json");
        FirebaseDatabase database = databases.get(file);
        if (database == null) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                database = new FirebaseDatabase(JsonParser.parseReader(in).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the database file " + file, e);
            }
            databases.put(file, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static String[] keys(String path) {
        // The keys are not checked here; the Firebase client throws on paths holding ".", "#",
        // "$", "[" or "]".
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** A copy of the node at path, or null when there is none. */
    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String key : keys(path)) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node == null ? null : node.deepCopy();
    }

    void remove(String path) {
        String[] keys = keys(path);
        List<Query> changed = new ArrayList<>();
        List<ValueEventListener> told = new ArrayList<>();
        synchronized (this) {
            JsonElement parent = keys.length == 0 ? null : root;
            for (int i = 0; parent != null && i < keys.length - 1; i++) {
                parent = parent.isJsonObject() ? parent.getAsJsonObject().get(keys[i]) : null;
            }
            if (parent != null && parent.isJsonObject()) {
                parent.getAsJsonObject().remove(keys[keys.length - 1]);
            }
            // Only listeners at or above the removed node are told here; Firebase also tells
            // listeners below it, whose data becomes null.
            for (int i = 0; i < watched.size(); i++) {
                String[] at = keys(watched.get(i).path);
                boolean under = at.length <= keys.length;
                for (int k = 0; under && k < at.length; k++) {
                    under = at[k].equals(keys[k]);
                }
                if (under) {
                    changed.add(watched.get(i));
                    told.add(watchers.get(i));
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            deliver(changed.get(i), told.get(i));
        }
    }

    synchronized void watch(Query query, ValueEventListener listener) {
        watched.add(query);
        watchers.add(listener);
    }

    synchronized void unwatch(ValueEventListener listener) {
        int i = watchers.indexOf(listener);
        if (i >= 0) {
            watched.remove(i);
            watchers.remove(i);
        }
    }

    void deliver(final Query query, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(query.snapshot());
            }
        });
    }
}
