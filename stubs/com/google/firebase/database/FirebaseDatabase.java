package com.google.firebase.database;

/** Stand-in for Firebase's FirebaseDatabase. */
public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        // Gives a new instance on each call, unlike Firebase's shared one.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
