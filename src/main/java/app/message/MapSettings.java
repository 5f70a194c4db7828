package app.message;

/** The gestures and controls a map allows. */
public class MapSettings {
    public final MapController controller;
    public boolean zoomControlsEnabled;
    public boolean rotateGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled;

    public MapSettings(MapController controller) {
        this.controller = controller;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        refresh();
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        refresh();
    }

    /** Redraws the map once a setting or the location layer changed. */
    public void refresh() {
        controller.mapView.invalidate();
    }
}
