/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a node's place.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, -1);
    }

    /** Deletes the node; listeners at or above it get the new data. */
    public void removeValue() {
        database.remove(path);
    }
}
