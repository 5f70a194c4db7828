package app.message;

import android.graphics.drawable.Drawable;

/** What an info window adapter gets of a marker: the image overlay and its tag. */
public class MapMarkerInfo extends ImageOverlay {
    public Object tag;

    public MapMarkerInfo(MapController controller, float zIndex, Drawable image) {
        super(controller, 1, zIndex, image);
    }
}
