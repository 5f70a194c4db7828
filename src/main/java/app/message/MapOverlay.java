package app.message;

import android.graphics.Canvas;

import java.util.Comparator;

/**
 * A layer drawn on the map. Types 1 (marker), 2 (image) and 4 (info window) are transient; the
 * tile layer is 0 and the location layer 3.
 */
public abstract class MapOverlay {
    /** By zIndex, then by creation, so only an overlay compares equal to itself. */
    public static final Comparator<MapOverlay> ORDER = (a, b) -> a.zIndex != b.zIndex ? Float.compare(a.zIndex, b.zIndex) : Integer.compare(a.sequence, b.sequence);
    private static int created;
    public final MapController controller;
    public final int type;
    public final int sequence = created++;
    public float zIndex;
    public boolean visible = true;

    protected MapOverlay(MapController controller, int type, float zIndex) {
        this.controller = controller;
        this.type = type;
        this.zIndex = zIndex;
    }

    public abstract void draw(Canvas canvas);

    /** Called when the overlay joins the map. */
    public void attach() {
    }

    /** Called by whoever takes the overlay off the map for good. */
    public void detach() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        controller.mapView.invalidate();
    }
}
