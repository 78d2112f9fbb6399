package me.solidarity.app.boot.support;

import android.content.Context;
import android.location.Location;

import io.nlopez.smartlocation.d;
import io.nlopez.smartlocation.f;

import me.solidarity.app.util.callback.LocationCallback;

public class LocationProvider {

    private Location lastLocation = null;
    private Context context;

    public LocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The callback may be null. A null fix falls back to lastLocation, and onFailure is called
     * only when no location has ever been cached.
     */
    public void requestLocation(final LocationCallback<Location> callback) {
        f.a(this.context)
                .a()
                .a(new io.nlopez.smartlocation.a.b.b_2(this.context))
                .a()
                .a(new d() {
                    @Override
                    public void a(Location location) {
                        f.a(LocationProvider.this.context).a().b();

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
     * Answers at once from the cache and requests a fix only when nothing has been cached yet.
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
