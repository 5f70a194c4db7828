package app.message;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The info window of one marker at a time: the adapter's window, or its contents in a plain
 * frame, placed above the marker as a child of the map view. A tap on it is an info-window click.
 */
public class InfoWindowOverlay extends MapOverlay {
    public final MarkerInfoAdapter adapter;
    public MarkerOverlay marker;
    public View window;
    private final float[] screen = new float[2];

    public InfoWindowOverlay(MapController controller, MarkerInfoAdapter adapter) {
        super(controller, 4, Float.MAX_VALUE);
        this.adapter = adapter;
    }

    public void show(MarkerOverlay marker) {
        hide();
        View view = adapter.getInfoWindow(marker);
        if (view == null) {
            View contents = adapter.getInfoContents(marker);
            if (contents == null) {
                return;
            }
            if (contents.getParent() != null) {
                ((ViewGroup) contents.getParent()).removeView(contents);
            }
            FrameLayout frame = new FrameLayout(controller.context);
            frame.setBackgroundColor(0xFFFFFFFF);
            int padding = (int) (8 * MapDisplay.density);
            frame.setPadding(padding, padding, padding, padding);
            frame.addView(contents);
            view = frame;
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.marker = marker;
        window = view;
        view.setOnClickListener(v -> controller.onInfoWindowClick(marker));
        controller.mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        controller.addOverlay(this);
    }

    public void hide() {
        if (window != null) {
            controller.mapView.removeView(window);
            window = null;
        }
        marker = null;
        controller.removeOverlay(this);
    }

    /** Keeps the window above its marker as the camera moves. */
    @Override
    public void draw(Canvas canvas) {
        if (window != null && marker.position != null) {
            controller.mapView.toScreen(marker.position, screen);
            float x = screen[0] - window.getWidth() / 2.0f;
            float y = screen[1] - marker.image.getIntrinsicHeight() / 2.0f - window.getHeight();
            if (window.getX() != x || window.getY() != y) {
                window.setX(x);
                window.setY(y);
            }
        }
    }
}
