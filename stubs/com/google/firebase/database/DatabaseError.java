package com.google.firebase.database;

/** Stand-in for Firebase's DatabaseError: the database file could not be read or parsed. */
public class DatabaseError {
}
