// Stand-in for Firebase Realtime Database's Transaction (see DatabaseReference.runTransaction).
package com.google.firebase.database;

public class Transaction {
    public static class Result {
        final boolean success;

        Result(boolean success) {
            this.success = success;
        }
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static Result success(MutableData resultData) {
        // Ignores resultData; transact writes the handler's currentData instead.
        return new Result(true);
    }
}
