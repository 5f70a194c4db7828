/*
 * Turns the system LocationManager into one listener: setEnabled registers this tracker with each
 * enabled provider except the passive one, asking for updates every second with no minimum
 * distance. Each fix that arrives is stored in lastLocation, then passed on to the public listener
 * field if one is set.
 */
package app.message;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The device's fixes from the GPS and network providers, handed to listener while enabled. Turning
 * it on hands on the newest last-known fix first. Callers check the location permission.
 */
public class LocationTracker implements LocationListener {
    public LocationListener listener;
    public Location lastLocation;
    public boolean active;
    private final LocationManager manager;

    public LocationTracker(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setEnabled(boolean enabled) {
        // Returning early when the state is unchanged means a second enable never registers the
        // tracker twice.
        if (enabled == active) {
            return;
        }
        active = enabled;
        if (!enabled) {
            manager.removeUpdates(this);
            return;
        }
        for (String provider : manager.getProviders(true)) {
            // The passive provider is skipped because it only relays fixes that other providers
            // produce.
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, 1000L, 0.0f, this);
                Location known = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest time. lastLocation survives a disable, so a fix
                // from an earlier session can still win.
                if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                    lastLocation = known;
                }
            }
        }
        if (lastLocation != null && listener != null) {
            listener.onLocationChanged(lastLocation);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
