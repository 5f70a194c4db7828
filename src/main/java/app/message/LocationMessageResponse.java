/*
 * Holds one android.location.Location fix and hands it to a Play services LocationListener through
 * onLocationChanged when notifyListener is called.
 */
package app.message;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

/**
 * Carries one location fix to a listener.
 */
public class LocationMessageResponse {
    public final Location location;

    public LocationMessageResponse(Location location) {
        this.location = location;
    }

    public void notifyListener(LocationListener listener) {
        listener.onLocationChanged(location);
    }
}
