/*
 * Fetches single location fixes through Google Play services with fallback and caches the newest
 * one; getLocation answers from the cache when it is set and otherwise starts a request.
 */
package me.solidarity.app.boot.support;

import android.content.Context;
import android.location.Location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import me.solidarity.app.util.callback.LocationCallback;

public class LocationProvider {

    private Location lastLocation = null;
    private Context context;

    public LocationProvider(Context context) {
        // The application context is kept, so the provider holds no Activity.
        this.context = context.getApplicationContext();
    }

    public void requestLocation(final LocationCallback<Location> callback) {
        SmartLocation.with(this.context)
                .location()
                .provider(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider(this.context))
                .oneFix()
                .start(new OnLocationUpdatedListener() {
                    @Override
                    public void onLocationUpdated(Location location) {
                        // Stops updates for this context once the one fix arrives.
                        SmartLocation.with(LocationProvider.this.context).location().stop();

                        // A null fix falls back to the last cached one, and onFailure runs only
                        // when none exists yet; the cache is left unchanged.
                        if (location == null) {
                            if (lastLocation == null) {
                                if (callback != null)
                                    callback.onFailure();
                            } else {
                                if (callback != null)
                                    callback.onSuccess(lastLocation);
                            }
                        } else {
                            lastLocation = location;
                            if (callback != null)
                                callback.onSuccess(lastLocation);
                        }
                    }
                });
    }

    /**
     * Once a fix is cached this never requests a new one; a null callback with a cached value does
     * nothing.
     */
    public void getLocation(LocationCallback<Location> callback) {
        if (lastLocation != null) {
            if (callback != null) {
                callback.onSuccess(lastLocation);
            }
        } else {
            requestLocation(callback);
        }
    }
}
