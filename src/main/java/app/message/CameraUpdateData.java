package app.message;

/**
 * A camera move for MapController.animateCamera. Number fields left at -2.14748365E9f are unset;
 * zoom wins over zoomBy (about focusX/focusY when both are set), which wins over fitting bounds.
 */
public class CameraUpdateData {
    public static final float UNSET = -2.14748365E9f;
    public LatLngData target;
    public LatLngBoundsData bounds;
    public float zoom = UNSET;
    public float zoomBy = UNSET;
    public float focusX = UNSET;
    public float focusY = UNSET;
    public float bearing = UNSET;
    /** The size to fit bounds into, 0 for the padded view; padding is kept on each side. */
    public int width;
    public int height;
    public int padding;
}
