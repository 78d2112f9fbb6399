/*
 * Stand-in for SmartLocation (served by no registry): location requests on Android's LocationManager.
 */
package io.nlopez.smartlocation;

import android.content.Context;

import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

import java.util.Map;
import java.util.WeakHashMap;

public class SmartLocation {

    /** The provider each context last started, so that any later location().stop() on it reaches that one. */
    private static final Map<Context, LocationProvider> running = new WeakHashMap<>();

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl(context);
    }

    /** One location request: its provider, one fix or every update, its start; stop() ends its context's request. */
    public static class LocationControl {
        private final Context context;
        private LocationProvider provider;
        private boolean oneFix;

        LocationControl(Context context) {
            this.context = context;
        }

        public LocationControl provider(LocationProvider provider) {
            this.provider = provider;
            return this;
        }

        /** The listener hears one location and the request then stops by itself. */
        public LocationControl oneFix() {
            this.oneFix = true;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            if (provider == null) {
                provider = new LocationGooglePlayServicesWithFallbackProvider(context);
            }
            LocationProvider earlier;
            synchronized (running) {
                earlier = running.put(context, provider);
            }
            // One request runs per context: a new one replaces the one before it.
            if (earlier != null && earlier != provider) {
                earlier.stop();
            }
            provider.start(listener, oneFix);
        }

        /** Stops the request its context last started, from whichever control; nothing when there is none. */
        public void stop() {
            LocationProvider started;
            synchronized (running) {
                started = running.remove(context);
            }
            if (started != null) {
                started.stop();
            }
        }
    }
}
