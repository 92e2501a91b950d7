package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Firebase's DatabaseReference: a path in a JSON file in the form of a console export,
 * named by the system property firebase.database (default stubs/database.json).
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** Reads the file once, posted to the main thread as the real client calls back later. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Object node;
                try {
                    String file = System.getProperty("firebase.database", "stubs/database.json");
                    node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path.split("/")) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
        return listener;
    }
}
