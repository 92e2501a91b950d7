package com.google.firebase.database;

/** Stand-in for Firebase's FirebaseDatabase, read from a JSON file by DatabaseReference. */
public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
