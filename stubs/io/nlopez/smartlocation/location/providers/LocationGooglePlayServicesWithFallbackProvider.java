/*
 * Stand-in for SmartLocation's Play-services provider with its fallback (served by no registry). Play
 * services are not rebuilt: it is the fallback alone, Android's LocationManager. A one-fix request gets the
 * newest last known location if there is one, else the first update of any enabled provider.
 */
package io.nlopez.smartlocation.location.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.location.LocationProvider;

import java.util.List;

public class LocationGooglePlayServicesWithFallbackProvider implements LocationProvider {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationListener updates;

    public LocationGooglePlayServicesWithFallbackProvider(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void start(final OnLocationUpdatedListener listener, final boolean oneFix) {
        stop();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager.getProviders(true);
            Location last = null;
            for (String name : providers) {
                Location location = manager.getLastKnownLocation(name);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null || providers.isEmpty()) {
                deliver(listener, last);
                if (oneFix) return;
            }
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (isCurrent(this, oneFix)) listener.onLocationUpdated(location);
                }
            };
            for (String name : providers) {
                manager.requestLocationUpdates(name, 0, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: no location.
            stop();
            deliver(listener, null);
        }
    }

    /** False for an update that comes after stop; a one-fix request stops at its first update. */
    private synchronized boolean isCurrent(LocationListener listener, boolean oneFix) {
        if (updates != listener) return false;
        if (oneFix) stop();
        return true;
    }

    private void deliver(final OnLocationUpdatedListener listener, final Location location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationUpdated(location);
            }
        });
    }

    @Override
    public synchronized void stop() {
        if (updates != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(updates);
            updates = null;
        }
    }
}
