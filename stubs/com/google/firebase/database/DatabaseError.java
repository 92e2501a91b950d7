package com.google.firebase.database;

/** Stand-in for Firebase's DatabaseError: the JSON file is unreadable. */
public class DatabaseError {
}
