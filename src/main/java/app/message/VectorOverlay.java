package app.message;

/** An overlay drawn from the tile style; refresh redraws it in the current style. */
public abstract class VectorOverlay extends MapOverlay {
    protected VectorOverlay(MapController controller, int type, float zIndex) {
        super(controller, type, zIndex);
    }

    public void refresh() {
        controller.mapView.invalidate();
    }
}
