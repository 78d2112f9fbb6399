/*
 * Stand-in for SmartLocation's OnLocationUpdatedListener (served by no registry).
 */
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {

    /** Called on the main thread; null when no location can be had (no provider, no permission). */
    void onLocationUpdated(Location location);
}
