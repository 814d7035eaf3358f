// Stand-in for Firebase Realtime Database's DatabaseException: a path or value it can't take.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
