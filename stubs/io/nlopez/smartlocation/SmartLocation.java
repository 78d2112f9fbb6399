/*
 * Stand-in for SmartLocation (served by no registry): location requests on Android's LocationManager.
 */
package io.nlopez.smartlocation;

import android.content.Context;

import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

public class SmartLocation {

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

    /** One location request: its provider, one fix or every update, its start and stop. */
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
            provider.start(listener, oneFix);
        }

        /** Stops what this control started; nothing when it started nothing. */
        public void stop() {
            if (provider != null) {
                provider.stop();
            }
        }
    }
}
