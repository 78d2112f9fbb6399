/*
 * Holds the app-wide services in one shared instance: init builds logging, leak watching, cache,
 * location, node id, database and the mesh node in dependency order, and start then launches the
 * optional service, a first location fix and the node. Fields are public and read by other classes
 * through INSTANCE, so init must complete before anything uses them.
 */
package me.solidarity.app.boot;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.mesh.Mesh;
import io.mesh.util.log.MeshLogger;
import io.mesh.util.log.RemoteLogger;

import me.solidarity.app.AppConfig;
import me.solidarity.app.boot.support.LocationProvider;
import me.solidarity.app.boot.support.NodeIdStore;
import me.solidarity.app.boot.support.SessionCache;
import me.solidarity.app.db.Database;
import me.solidarity.app.net.MeshNode;
import me.solidarity.app.net.SignalListener;
import me.solidarity.app.util.Config;

import org.slf4j.impl.StaticLoggerBinder;

public class Bootstrap {
    public AppSolid app;
    public long nodeId;
    public Database database;
    public SessionCache cache;
    public MeshNode node;

    public RefWatcher refWatcher;
    public LocationProvider location;

    private SignalListener signalListener;

    ///////////////////////////////////////////////////////////////////////////
    // Instance
    ///////////////////////////////////////////////////////////////////////////
    public static final Bootstrap INSTANCE = new Bootstrap();

    ///////////////////////////////////////////////////////////////////////////
    // Init
    ///////////////////////////////////////////////////////////////////////////
    public void init(AppSolid app) {
        // Set first, because every later step reads this.app.
        this.app = app;

        initLogging();

        initRefWatcher();

        cache = new SessionCache();

        location = new LocationProvider(this.app);

        // The node id must exist before the MeshNode, which is built with it.
        nodeId = new NodeIdStore(this.app).getNodeId();

        database = new Database(this.app);

        // The listener is handed to MeshNode, which creates the Router and gives it to the
        // listener.
        signalListener = new SignalListener();
        node = new MeshNode(nodeId, signalListener, this.app);
    }

    private void initLogging() {
        MeshLogger logger = (MeshLogger) StaticLoggerBinder.getSingleton().getLoggerFactory()
                .getLogger(Bootstrap.class.getName());

        logger.remote = new RemoteLogger(this.app);
        logger.remote.connect(Config.logHost, Config.logPort);

        Mesh.setLoggingEnabled(true);
    }

    private void initRefWatcher() {
        if (AppConfig.debug) {
            refWatcher = LeakCanary.install(this.app);
        } else {
            // Outside debug builds refWatcher is the disabled watcher, never null.
            refWatcher = RefWatcher.DISABLED;
        }
    }

    public void start() {
        if (Config.serviceEnabled)
            this.app.startService(new Intent(this.app, AppService.class));

        // With a null callback the fix only fills the provider's cached location for later
        // getLocation calls.
        location.requestLocation(null);

        node.start();
    }

    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = this.app.getPackageManager().getPackageInfo(this.app.getPackageName(), 0);

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Stays 0 when the package manager cannot find this package.
        return versionCode;
    }
}
