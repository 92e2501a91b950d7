package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's FirebaseApp. */
public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        // Ignores the context and configures nothing.
        return new FirebaseApp();
    }
}
