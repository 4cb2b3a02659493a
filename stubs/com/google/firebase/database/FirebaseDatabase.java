// Stand-in for the Firebase Realtime Database (not served here): one tree in memory on this machine,
// empty at start; listeners hear the value at their path when added and after every write.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> values = new HashMap<>();
    final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void notify(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(values.get(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    void write(String path, Object value) {
        values.put(path, value);
        for (ValueEventListener listener : listeners.getOrDefault(path, new ArrayList<>())) {
            notify(path, listener);
        }
    }
}
