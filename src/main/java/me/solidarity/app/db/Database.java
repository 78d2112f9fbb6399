/*
 * Opens the app's Realm store and hands out the per-type repositories and the photo cache that
 * read and write it. The constructor builds the Realm configuration and makes it the default, so
 * later getRealm calls use it. A version number kept in shared preferences decides whether the
 * existing file is wiped at startup. Work passed to execute runs on the shared executor with its
 * own Realm instance, closed when the work ends.
 */
package me.solidarity.app.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.mesh.util.task.TaskRunner;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.entity.Idea;
import me.solidarity.app.db.entity.Message;
import me.solidarity.app.db.repository.PhotoCache;
import me.solidarity.app.db.repository.Repository;
import me.solidarity.app.log.Log;

public class Database {
    private Context context;

    /**
     * Single task runner shared by execute and by the photo cache for background database work.
     */
    public TaskRunner executor = new TaskRunner();
    public Repository<Message> messages;
    public Repository<Idea> ideas;
    public PhotoCache photos;
    private RealmConfiguration realmConfig;

    public Database(Context context) {
        this.context = context;

        // Sets the default configuration that every later getRealm call relies on.
        configure();

        this.messages = new Repository<>(Message.class);
        this.ideas = new Repository<>(Idea.class);
        this.photos = new PhotoCache(context);
    }

    private void configure() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(context);

        // A schema change that would need a migration makes Realm delete the file instead.
        builder.deleteRealmIfMigrationNeeded();

        this.realmConfig = builder.build();

        Realm.setDefaultConfiguration(realmConfig);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // The stored version defaults to 0 when none was saved, so a first start compares 0
        // against the current version code.
        int dbVersion = prefs.getInt("db.version", 0);

        // a database written by another app version is discarded
        if (dbVersion != Bootstrap.INSTANCE.getVersionCode()) {
            deleteDatabaseFile();
        }

        // Recorded after the check so the next start with the same version code keeps the file.
        prefs.edit().putInt("db.version", Bootstrap.INSTANCE.getVersionCode()).apply();
    }

    private void deleteDatabaseFile() {
        Realm.deleteRealm(realmConfig);

        Log.debug("Deleted database file.");
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public void execute(final Transaction transaction) {
        if (transaction == null) {
            return;
        }

        executor.post(new Runnable() {
            @Override
            public void run() {
                // Each task opens its own instance on the executor thread and closes it in
                // finally, even when the transaction throws.
                Realm realm = getRealm();

                try {
                    transaction.execute(realm);
                } finally {
                    realm.close();
                }
            }
        });
    }

    public void deleteDatabase() {
        Realm.deleteRealm(realmConfig);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
