// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory tree refuses no read,
// so no listener is ever cancelled and none is made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }

    public String getMessage() {
        return "";
    }
}
