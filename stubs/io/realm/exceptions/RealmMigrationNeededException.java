/*
 * Stand-in for Realm 0.8x's io.realm.exceptions.RealmMigrationNeededException (served by no registry):
 * a stored table doesn't have the shape its model class needs.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
