/*
 * Forwards each call to the wrapped MapController: moveCamera animates over 0 ms, animateCamera
 * over 1000 ms, and markers and info windows are wrapped in MapMarkerData.
 */
package app.message;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the play-services-maps map of the second picker, which is not served: it runs on the
 * app's own map (MapController over a MapCanvasView).
 */
public class MapController2 {
    public final MapController map;

    public MapController2(MapController map) {
        this.map = map;
    }

    public void moveCamera(CameraUpdateData update) {
        map.animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdateData update) {
        map.animateCamera(update, 1000, null);
    }

    public LatLng getCameraTarget() {
        LatLngData target = map.getCameraPosition().target;
        return new LatLng(target.latitude, target.longitude);
    }

    public MapMarkerData addMarker(LatLng position, Object tag, float zIndex, Drawable icon) {
        MarkerOverlay marker = new MarkerOverlay(map, position == null ? null : new LatLngData(position.latitude, position.longitude), tag, zIndex, icon);
        map.addOverlay(marker);
        return new MapMarkerData(marker);
    }

    public void setInfoWindowAdapter(MapInfoAdapter adapter) {
        map.infoOverlay = new InfoWindowOverlay(map, new MarkerInfoAdapter() {
            @Override
            public View getInfoWindow(MapMarkerInfo marker) {
                return adapter.getInfoWindow(new MapMarkerData((MarkerOverlay) marker));
            }

            @Override
            public View getInfoContents(MapMarkerInfo marker) {
                return adapter.getInfoContents(new MapMarkerData((MarkerOverlay) marker));
            }
        });
    }
}
