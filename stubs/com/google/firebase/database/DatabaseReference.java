// Stand-in for the Firebase Realtime Database (not served here): a path in the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /**
     * The value is stored under this exact path only, so listeners on parent or child paths hear
     * nothing, unlike Firebase, where a write also reaches them.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        database.notify(path, listener);
        return listener;
    }
}
