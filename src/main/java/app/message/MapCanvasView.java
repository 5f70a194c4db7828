package app.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The map view. Its centre shows world point (worldX, worldY); the world is worldSize pixels wide
 * at the integer zoom level, scaled by 2 to the power of the zoom's fraction and turned by the bearing.
 * rotationMatrix turns screen offsets back into world pixels. It draws its controller's overlays
 * in order, and a tap on a marker clicks it or opens its info window.
 */
public class MapCanvasView extends FrameLayout {
    public static final double LOG_2 = Math.log(2.0d);
    public final MapController controller;
    public int viewWidth;
    public int viewHeight;
    public float screenCenterX;
    public float screenCenterY;
    public double worldX = 0.5d;
    public double worldY = 0.5d;
    public int worldSize;
    public float bearing;
    public boolean paused;
    /** Screen offsets to world pixels, and back. */
    public final Matrix rotationMatrix = new Matrix();
    private final Matrix screenMatrix = new Matrix();
    private final float[] point = new float[2];
    private final double[] world = new double[2];
    private float zoom;

    public MapCanvasView(Context context) {
        this(context, null);
    }

    public MapCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        controller = new MapController(this, new MapConfigOptions());
        zoom = controller.minZoom;
        updateMatrices();
    }

    public float getZoom() {
        return zoom;
    }

    /** Sets the zoom at once, keeping the map still under the pivot. */
    public void setZoom(float zoom, float pivotX, float pivotY) {
        applyZoom(zoom, pivotX, pivotY);
    }

    /** One frame of a zoom: the world point under the pivot stays there. */
    public void applyZoom(float zoom, float pivotX, float pivotY) {
        worldUnder(pivotX, pivotY);
        this.zoom = zoom;
        updateMatrices();
        keepUnder(pivotX, pivotY);
    }

    /** Turns the map to bearing, in [0, 360), keeping the map still under the pivot. */
    public void setBearing(float bearing, float pivotX, float pivotY) {
        worldUnder(pivotX, pivotY);
        this.bearing = (bearing % 360.0f + 360.0f) % 360.0f;
        updateMatrices();
        keepUnder(pivotX, pivotY);
    }

    public void setWorldCenter(double x, double y) {
        worldX = wrapWorldX(x);
        worldY = y;
    }

    /** Keeps y so that the view shows no space above or below the world, given its pixel size. */
    public double clampWorldY(double y, int worldPixelSize) {
        double half = viewHeight / 2.0d / worldPixelSize;
        if (half >= 0.5d) {
            return 0.5d;
        }
        return Math.max(half, Math.min(1.0d - half, y));
    }

    /** Wraps x into [0, 1). */
    public static double wrapWorldX(double x) {
        return x - Math.floor(x);
    }

    /** The screen point of a place, in out[0] and out[1]. */
    public void toScreen(LatLngData latLng, float[] out) {
        double dx = wrapWorldX(MapProjection.longitudeToX(latLng.longitude) - worldX + 0.5d) - 0.5d;
        out[0] = (float) (dx * worldSize);
        out[1] = (float) ((MapProjection.latitudeToY(latLng.latitude) - worldY) * worldSize);
        screenMatrix.mapVectors(out);
        out[0] += screenCenterX;
        out[1] += screenCenterY;
    }

    private void updateMatrices() {
        worldSize = controller.tileSize << (int) zoom;
        float scale = (float) Math.pow(2.0d, zoom % 1.0f);
        screenMatrix.setScale(scale, scale);
        screenMatrix.postRotate(bearing);
        screenMatrix.invert(rotationMatrix);
    }

    /** The world offset of a screen point from the centre, into point, in world pixels. */
    private void offsetOf(float x, float y) {
        point[0] = x - screenCenterX;
        point[1] = y - screenCenterY;
        rotationMatrix.mapVectors(point);
    }

    /** The world point under a screen point, into world. */
    private void worldUnder(float x, float y) {
        offsetOf(x, y);
        world[0] = worldX + point[0] / (double) worldSize;
        world[1] = worldY + point[1] / (double) worldSize;
    }

    /** Centres the map so that the world point in world lies under the screen point. */
    private void keepUnder(float x, float y) {
        offsetOf(x, y);
        setWorldCenter(world[0] - point[0] / (double) worldSize, world[1] - point[1] / (double) worldSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        screenCenterX = w / 2.0f;
        screenCenterY = h / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Object overlay : controller.overlays.toArray()) {
            if (((MapOverlay) overlay).visible) {
                ((MapOverlay) overlay).draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = controller.overlays.size() - 1; i >= 0; i--) {
                Object overlay = controller.overlays.get(i);
                if (overlay instanceof MarkerOverlay && ((MarkerOverlay) overlay).contains(event.getX(), event.getY())) {
                    if (!controller.onMarkerClick((MarkerOverlay) overlay)) {
                        ((MarkerOverlay) overlay).showInfoWindow();
                    }
                    return true;
                }
            }
            if (controller.infoOverlay != null) {
                controller.infoOverlay.hide();
            }
        }
        return true;
    }
}
