/*
 * Draws a drawable centred on a map position, projecting that position to screen coordinates on
 * every draw so the image follows the camera.
 */
package app.message;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** An image centred on a point of the map; nothing shows while the point is null. */
public class ImageOverlay extends MapOverlay {
    public LatLngData position;
    public final Drawable image;
    /**
     * A reused buffer for the projected x and y, so draw makes no new array on each frame.
     */
    protected final float[] screen = new float[2];

    public ImageOverlay(MapController controller, int type, float zIndex, Drawable image) {
        super(controller, type, zIndex);
        this.image = image;
    }

    public void setPosition(LatLngData position) {
        this.position = position;
        // Invalidating the map view makes it redraw with the image at the new point.
        controller.mapView.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (position != null) {
            controller.mapView.toScreen(position, screen);
            // Half sizes centre the image on the point; for example, a 40 by 20 image at (100, 50)
            // gets the bounds 80, 40, 120, 60.
            int w = image.getIntrinsicWidth() / 2;
            int h = image.getIntrinsicHeight() / 2;
            image.setBounds((int) screen[0] - w, (int) screen[1] - h, (int) screen[0] + w, (int) screen[1] + h);
            image.draw(canvas);
        }
    }
}
