package app.message;

import android.graphics.Canvas;

/** The map's base layer: the tiles of its TileSource, or nothing for map type 0. */
public class TileLayer extends VectorOverlay {
    public final TileSource tileSource;
    public int mapType = 1;
    /** Set while the camera moves. */
    public boolean animating;

    public TileLayer(MapController controller, TileSource tileSource) {
        super(controller, 0, -1.0f);
        this.tileSource = tileSource;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(tileSource.color());
    }
}
