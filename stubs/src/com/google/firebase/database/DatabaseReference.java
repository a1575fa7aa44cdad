// Stand-in for the Firebase Realtime Database SDK (written for this app): a path in the
// in-process tree of FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.add(path, listener);
        db.deliver(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.remove(path, listener);
    }

    /** Replaces the node (null removes it) and tells the listeners above and below it. */
    public void setValue(Object value) {
        db.write(path, value);
    }
}
