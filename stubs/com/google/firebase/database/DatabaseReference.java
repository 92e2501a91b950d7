package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for Firebase's DatabaseReference: a path in the JSON file that firebase.database names. */
public class DatabaseReference {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** Reads the file once, later, on the main thread. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        MAIN.postDelayed(new Runnable() {
            public void run() {
                Object node;
                try {
                    node = new JSONObject(Files.readString(
                            Paths.get(System.getProperty("firebase.database", "stubs/database.json"))));
                } catch (Exception e) {
                    // Any file or JSON failure calls onCancelled; Firebase cancels only when the
                    // server refuses access.
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path.split("/")) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        }, listener, 0);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        MAIN.removeCallbacksAndMessages(listener);
    }
}
