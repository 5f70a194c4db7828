package app.message;

import android.graphics.drawable.Drawable;

/** A marker: a tappable image on the map that can open an info window. */
public class MarkerOverlay extends MapMarkerInfo {

    public MarkerOverlay(MapController controller, LatLngData position, Object tag, float zIndex, Drawable image) {
        super(controller, zIndex, image);
        this.position = position;
        this.tag = tag;
    }

    /** Whether the screen point falls on the marker's image. */
    public boolean contains(float x, float y) {
        return position != null && image.getBounds().contains((int) x, (int) y);
    }

    public void showInfoWindow() {
        if (controller.infoOverlay != null) {
            controller.infoOverlay.show(this);
        }
    }

    @Override
    public void detach() {
        if (controller.infoOverlay != null && controller.infoOverlay.marker == this) {
            controller.infoOverlay.hide();
        }
    }
}
