/*
 * Stand-in for Realm 0.8x's io.realm.RealmConfiguration (served by no registry): where a Realm lives
 * (default.realm in the app's files folder) and whether a schema mismatch empties it.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    private final String path;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        // Realm's Builder can choose another file name through name(); this stub always uses
        // default.realm in the app's files folder.
        this.path = new File(builder.folder, "default.realm").getAbsolutePath();
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return path;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final File folder;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
