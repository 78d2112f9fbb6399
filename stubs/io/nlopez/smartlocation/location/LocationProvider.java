/*
 * Stand-in for SmartLocation's location provider type (served by no registry).
 */
package io.nlopez.smartlocation.location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

public interface LocationProvider {

    void start(OnLocationUpdatedListener listener, boolean oneFix);

    void stop();
}
