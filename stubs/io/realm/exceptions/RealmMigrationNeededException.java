/*
 * Stand-in for Realm 0.8x's io.realm.exceptions.RealmMigrationNeededException (served by no registry):
 * a stored table doesn't have the shape its model class needs.
 */
package io.realm.exceptions;

/**
 * Realm's keeps the path apart from the message; this stub puts the path at the front of the
 * message.
 */
public class RealmMigrationNeededException extends RuntimeException {

    /** path: the store's path, named in the message. */
    public RealmMigrationNeededException(String path, String message) {
        super(path + ": " + message);
    }
}
