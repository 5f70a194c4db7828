package app.message;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;

/** The device's location: a blue dot with an accuracy circle and a ring that pulses on each fix. */
public class LocationOverlay extends MapOverlay implements MapAnimatorUpdateListener {
    public final MapAnimator pulseAnimator = MapAnimator.ofFloat(0.0f, 1.0f);
    public Location location;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] screen = new float[2];

    public LocationOverlay(MapController controller) {
        super(controller, 3, 1.0f);
        pulseAnimator.setDuration(1000);
        pulseAnimator.addUpdateListener(this);
        // The tracker hands on its last fix before the overlay exists: start from it.
        location = controller.locationManager.lastLocation;
    }

    @Override
    public void onAnimationUpdate(MapAnimator animator) {
        controller.mapView.invalidate();
    }

    @Override
    public void detach() {
        pulseAnimator.removeAllListeners();
        location = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (location == null) {
            return;
        }
        MapCanvasView view = controller.mapView;
        view.toScreen(new LatLngData(location.getLatitude(), location.getLongitude()), screen);
        float dot = 6 * MapDisplay.density;
        // metres per pixel at this latitude and zoom
        double metersPerPixel = 40075016.686d * Math.cos(Math.toRadians(location.getLatitude())) / (view.worldSize * Math.pow(2.0d, view.getZoom() % 1.0f));
        paint.setColor(0x301E88E5);
        canvas.drawCircle(screen[0], screen[1], Math.max(dot, (float) (location.getAccuracy() / metersPerPixel)), paint);
        if (pulseAnimator.running) {
            paint.setColor(0x1E88E5 | ((int) (0x80 * (1.0f - pulseAnimator.animatedValue)) << 24));
            canvas.drawCircle(screen[0], screen[1], dot * (1.0f + 2.0f * pulseAnimator.animatedValue), paint);
        }
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(screen[0], screen[1], dot, paint);
    }
}
