package app.message;

import android.location.Location;
import android.location.LocationListener;

/** Moves the map's location dot to each fix of its tracker and pulses it. */
public class LocationUpdateHandler implements LocationListener {
    public final MapController controller;

    public LocationUpdateHandler(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationOverlay overlay = controller.locationOverlay;
        if (overlay != null) {
            overlay.location = location;
            if (!overlay.pulseAnimator.running) {
                overlay.pulseAnimator.start();
            }
            controller.mapView.invalidate();
        }
    }
}
