/*
 * Forwards tag, position, info window and removal to its MarkerOverlay.
 */
package app.message;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for a play-services-maps Marker: a marker of the map under MapController2. */
public class MapMarkerData {
    public final MarkerOverlay marker;

    public MapMarkerData(MarkerOverlay marker) {
        this.marker = marker;
    }

    public Object getTag() {
        return marker.tag;
    }

    public void setPosition(LatLng latLng) {
        marker.setPosition(new LatLngData(latLng.latitude, latLng.longitude));
    }

    public void showInfoWindow() {
        marker.showInfoWindow();
    }

    public void remove() {
        marker.detach();
        marker.controller.removeOverlay(marker);
    }
}
