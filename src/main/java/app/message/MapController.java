/*
 * Controls a map view's camera and overlays. A camera update is applied at once or split into up
 * to four MapAnimator runs (longitude, latitude, zoom, bearing), whose values are pushed into the
 * MapCanvasView until every animator field is null and the caller's listener is finished or
 * cancelled. Positions are world fractions scaled by the view's worldSize, and the padding fields
 * shift the center that getCameraPosition, setPadding and animateCamera measure from. Overlays
 * share one list kept sorted by MapOverlay.ORDER.
 */
package app.message;

import android.content.Context;
import android.graphics.Matrix;
import android.location.Location;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MapController implements MarkerEventListener, MapAnimatorListener, MapAnimatorUpdateListener {
    /**
     * Padding in pixels; it moves the effective map center away from the view center without
     * moving the camera target.
     */
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    /**
     * Listener of the running animateCamera call; it is cleared before its onFinish or onCancel
     * runs.
     */
    public MapListener animationCallback;
    public final MapProjection projection;
    public final MapSettings mapSettings;
    public TapListener tapListener;
    public CameraChangeListener cameraListener;
    public InfoWindowClickListener touchListener;
    public DragListener dragListener;
    public OverlayListener overlayListener;
    public FlingListener flingListener;
    public MarkerClickListener longPressListener;
    public ZoomListener zoomListener;
    public final TileLayer tileOverlay;
    public final LocationTracker locationManager;
    public final Context context;
    public final Matrix matrix = new Matrix();
    public boolean hasLocationPermission;
    public LocationOverlay locationOverlay;
    public ScaleBarOverlay scaleBarOverlay;
    public CompassOverlay compassOverlay;
    public MapOverlay defaultOverlay;
    public InfoWindowOverlay infoOverlay;
    public final MapCanvasView mapView;
    /**
     * True from the start of animateCamera until the last animator field is cleared.
     */
    public boolean isAnimating = false;
    public MapAnimator longitudeAnimator;
    public MapAnimator latitudeAnimator;
    public MapAnimator zoomAnimator;
    public MapAnimator rotationAnimator;
    /**
     * Screen point the zoom animation scales around, chosen in animateCamera and read on every
     * zoom update.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Bounds that animateCamera clamps every target zoom into.
     */
    public float maxZoom = 19.0f;
    public float minZoom = 2.0f;
    public final int tileSize;
    /**
     * Extra CameraChangeListener objects, notified after cameraListener.
     */
    public final ArrayList cameraListeners = new ArrayList();
    /**
     * Kept in MapOverlay.ORDER order by addOverlay, so its binary search stays valid.
     */
    public final List overlays = new ArrayList();
    /**
     * Scratch vector shared by getCameraPosition, setPadding and animateCamera; its contents only
     * hold within one call.
     */
    public final float[] tmpPoint = new float[2];

    /**
     * Makes every VectorOverlay refresh after the tile style changes; image overlays are left as
     * they are.
     */
    public void stopOverlays() {
        int size = overlays.size();
        for (int i = 0; i < size; i++) {
            MapOverlay overlay = (MapOverlay) overlays.get(i);
            if (overlay instanceof VectorOverlay) {
                ((VectorOverlay) overlay).refresh();
            } else if (overlay instanceof ImageOverlay) {
                // an image does not depend on the tile style
            }
        }
    }

    /**
     * Horizontal center of the padded area, e.g. width 1080 with left 100 and right 0 gives 980 /
     * 2 + 100 = 590.
     */
    public final float getCenterX() {
        int left = paddingLeft;
        return (mapView.viewWidth - left - paddingRight) / 2.0f + left;
    }

    public final float getCenterY() {
        int top = paddingTop;
        return (mapView.viewHeight - top - paddingBottom) / 2.0f + top;
    }

    /**
     * The camera position is computed only when at least one listener would receive it.
     */
    public void notifyCameraChanged() {
        if (cameraListener != null || !cameraListeners.isEmpty()) {
            CameraState cameraPosition = getCameraPosition();
            CameraChangeListener listener = cameraListener;
            if (listener != null) {
                listener.onCameraChange(cameraPosition);
            }
            if (!cameraListeners.isEmpty()) {
                Iterator it = cameraListeners.iterator();
                while (it.hasNext()) {
                    ((CameraChangeListener) it.next()).onCameraChange(cameraPosition);
                }
            }
        }
    }

    /**
     * Removes overlays of type 1, 2 or 4 through the iterator, so the loop keeps going after each
     * removal; all other types stay.
     */
    public final void clearTransientOverlays() {
        Iterator it = overlays.iterator();
        while (it.hasNext()) {
            switch (((MapOverlay) it.next()).type) {
                case 1:
                case 2:
                case 4:
                    it.remove();
                default:
            }
        }
        mapView.invalidate();
    }

    /**
     * The offset from the padded center to the view's screen center is rotated into map axes and
     * divided by worldSize into world units. That offset is then taken off the world center, so
     * the result is the point under the padded center. World x maps linearly to longitude, so 0.5
     * gives 0 degrees and 0 gives -180.
     */
    public final CameraState getCameraPosition() {
        tmpPoint[0] = mapView.screenCenterX - getCenterX();
        tmpPoint[1] = mapView.screenCenterY - getCenterY();
        mapView.rotationMatrix.mapVectors(tmpPoint);
        double worldX = mapView.worldX;
        float[] offset = tmpPoint;
        float offsetX = offset[0];
        MapCanvasView view = mapView;
        float worldSize = view.worldSize;
        return new CameraState(new LatLngData(MapProjection.yToLatitude(view.worldY - offset[1] / worldSize), (360.0d * (worldX - offsetX / worldSize)) - 180.0d), view.getZoom(), 0.0f, view.bearing);
    }

    /**
     * Only the animators are cancelled here; the fields are set to null in onAnimationCancel or
     * onAnimationEnd.
     */
    public final void cancelAnimations() {
        if (longitudeAnimator != null) {
            longitudeAnimator.cancel();
        }
        if (latitudeAnimator != null) {
            latitudeAnimator.cancel();
        }
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    /**
     * Moves the world center so the camera target stays under the padded center. Example: left
     * padding 0 to 100 moves the padded center right by 50 px, and tmpPoint x = -100 becomes -100
     * / (2 * worldSize), or 50 px of world to the left.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        MapCanvasView view = mapView;
        // The screen shift turns into map axes and the zoom's scale, as in getCameraPosition.
        tmpPoint[0] = (paddingLeft - paddingRight) - (left - right);
        tmpPoint[1] = (paddingTop - paddingBottom) - (top - bottom);
        view.rotationMatrix.mapVectors(tmpPoint);
        long doubleWorldSize = view.worldSize << 1;
        view.setWorldCenter(view.worldX + ((double) tmpPoint[0] / doubleWorldSize), view.worldY + ((double) tmpPoint[1] / doubleWorldSize));
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        mapView.requestLayout();
        mapView.invalidate();
    }

    /**
     * Does nothing while the view is paused, and the listener is then never called. The zoom
     * source is chosen in order: absolute zoom, then zoomBy (with an optional focus pivot), then a
     * zoom that fits the bounds. Center, bearing and zoom are then clamped or wrapped. A duration
     * of zero or less applies them at once; otherwise each changed axis gets its own animator.
     */
    public final void animateCamera(CameraUpdateData cameraUpdateData, int duration, MapListener mapListener) {
        if (!mapView.paused) {
            if (duration != 0) {
                tileOverlay.setAnimating(true);
            }
            cancelAnimations();
            isAnimating = true;
            float centerX = getCenterX();
            float centerY = getCenterY();
            MapCanvasView view = mapView;
            float zoom = view.getZoom();
            pivotX = centerX;
            pivotY = centerY;
            // UNSET marks a value that the update leaves unset
            if (cameraUpdateData.zoom != CameraUpdateData.UNSET) {
                zoom = cameraUpdateData.zoom;
            } else if (cameraUpdateData.zoomBy != CameraUpdateData.UNSET) {
                zoom += cameraUpdateData.zoomBy;
                if (cameraUpdateData.focusX != CameraUpdateData.UNSET && cameraUpdateData.focusY != CameraUpdateData.UNSET) {
                    pivotX = cameraUpdateData.focusX;
                    pivotY = cameraUpdateData.focusY;
                }
            } else if (cameraUpdateData.bounds != null) {
                // A width or height of zero or less in the update falls back to the padded view
                // size.
                int width = cameraUpdateData.width > 0 ? cameraUpdateData.width : (view.viewWidth - paddingLeft) - paddingRight;
                int height = cameraUpdateData.height > 0 ? cameraUpdateData.height : (view.viewHeight - paddingTop) - paddingBottom;
                if (width == 0 && height == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.  Either wait until layout has occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
                }
                // Padding applies on both sides; a size that would overflow the padded view is
                // reduced to the view minus that padding, and never below 0.
                int padding = cameraUpdateData.padding * 2;
                width = width + padding > (view.viewWidth - paddingLeft) - paddingRight ? ((view.viewWidth - paddingLeft) - paddingRight) - padding : width;
                height = height + padding > (view.viewHeight - paddingTop) - paddingBottom ? ((view.viewHeight - paddingTop) - paddingBottom) - padding : height;
                width = Math.max(0, width);
                height = Math.max(0, height);
                LatLngData southwest = cameraUpdateData.bounds.southwest;
                float startX = MapProjection.longitudeToX(southwest.longitude);
                LatLngData northeast = cameraUpdateData.bounds.northeast;
                float spanX = Math.abs(startX - MapProjection.longitudeToX(northeast.longitude));
                float spanY = Math.abs(MapProjection.latitudeToY(northeast.latitude) - MapProjection.latitudeToY(southwest.latitude));
                float size = tileSize;
                // Zoom at which the span fills the size: log2(size / (span * tile)). Example:
                // width 1024 over a span of 0.25 with 256 px tiles gives 16, level 4. The smaller
                // of the two levels makes both axes fit.
                double zoomX = Math.log(width / spanX / size);
                double zoomY = Math.log(height / spanY / size);
                zoom = Math.min((float) (zoomX / MapCanvasView.LOG_2), (float) (zoomY / MapCanvasView.LOG_2));
            }
            zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
            double worldX = view.worldX;
            double worldY = view.worldY;
            // A center change is computed only for a target or bounds; zoom-only updates keep the
            // current world center.
            if (!(cameraUpdateData.target == null && cameraUpdateData.bounds == null)) {
                LatLngData latLngData;
                if (cameraUpdateData.target != null) {
                    latLngData = cameraUpdateData.target;
                } else {
                    latLngData = cameraUpdateData.bounds.getCenter();
                }
                double targetX = MapProjection.longitudeToX(latLngData.longitude);
                double targetY = MapProjection.latitudeToY(latLngData.latitude);
                tmpPoint[0] = view.screenCenterX - centerX;
                tmpPoint[1] = view.screenCenterY - centerY;
                if (tmpPoint[0] == 0.0f && tmpPoint[1] == 0.0f) {
                    worldX = targetX;
                    worldY = targetY;
                } else {
                    // shift the target by the offset between the padded center and the view center
                    int tile = tileSize;
                    // Target-zoom scale split into 2^level * tile for the integer part and a
                    // matrix factor of 2^fraction, as the view scales. Example: zoom 3.5 with 256 px
                    // tiles gives 2048 and 1.414.
                    int level = (int) zoom;
                    float fractionScale = (float) Math.pow(2.0d, zoom % 1.0f);
                    matrix.setScale(fractionScale, fractionScale);
                    matrix.postRotate(mapView.bearing);
                    matrix.invert(matrix);
                    matrix.mapVectors(tmpPoint);
                    float scale = (1 << level) * tile;
                    // Adding the offset scaled to the target zoom leaves the target under the
                    // padded center, not under the view center.
                    worldX = targetX + tmpPoint[0] / scale;
                    worldY = targetY + tmpPoint[1] / scale;
                }
            }
            view = mapView;
            float bearing = view.bearing;
            if (cameraUpdateData.bearing != CameraUpdateData.UNSET) {
                // Keeps the new bearing within 180 degrees of the current one so the rotation
                // takes the short way. Example: current 350 and requested 10 give 350 - 10 = 340 >
                // 180, so the animation runs from 350 to 370.
                bearing = cameraUpdateData.bearing % 360.0f;
                if (view.bearing - bearing > 180.0f) {
                    bearing += 360.0f;
                } else if (bearing - view.bearing > 180.0f) {
                    bearing -= 360.0f;
                }
            }
            double newX = MapCanvasView.wrapWorldX(worldX);
            // Latitude is clamped with the world size at the integer level of the target zoom.
            double newY = view.clampWorldY(worldY, tileSize * (1 << ((int) zoom)));
            if (duration <= 0) {
                // The zoom is applied first, around the pivot; then the center, then the bearing
                // around the padded center. The listener is not finished here but below, once all
                // animator fields are null.
                if (zoom != view.getZoom()) {
                    view.setZoom(zoom, pivotX, pivotY);
                }
                if ((cameraUpdateData.target != null || cameraUpdateData.bounds != null) && (newX != mapView.worldX || newY != mapView.worldY)) {
                    mapView.setWorldCenter(newX, newY);
                }
                if (bearing != mapView.bearing) {
                    mapView.setBearing(bearing, centerX, centerY);
                }
                mapView.invalidate();
                notifyCameraChanged();
            } else {
                animationCallback = mapListener;
                if (zoom != view.getZoom()) {
                    zoomAnimator = MapAnimator.ofFloat(view.getZoom(), zoom);
                    zoomAnimator.addListener(this);
                    zoomAnimator.addUpdateListener(this);
                    zoomAnimator.setDuration(duration);
                }
                double currentX = mapView.worldX;
                if (newX != currentX) {
                    // take the shorter way around the wrapping world
                    double delta = newX - currentX;
                    // Example: current 0.9 and new 0.1 give delta -0.8, so the animation runs from
                    // 0.9 to 1.1 across the seam.
                    if (delta > 0.5d) {
                        newX -= 1.0d;
                    } else if (delta < -0.5d) {
                        newX += 1.0d;
                    }
                    longitudeAnimator = MapAnimator.ofFloat((float) currentX, (float) newX);
                    longitudeAnimator.addListener(this);
                    longitudeAnimator.addUpdateListener(this);
                    longitudeAnimator.setDuration(duration);
                }
                double currentY = mapView.worldY;
                if (newY != currentY) {
                    latitudeAnimator = MapAnimator.ofFloat((float) currentY, (float) newY);
                    latitudeAnimator.addListener(this);
                    latitudeAnimator.addUpdateListener(this);
                    latitudeAnimator.setDuration(duration);
                }
                float currentBearing = mapView.bearing;
                if (bearing != currentBearing) {
                    rotationAnimator = MapAnimator.ofFloat(currentBearing, bearing);
                    rotationAnimator.addListener(this);
                    rotationAnimator.addUpdateListener(this);
                    rotationAnimator.setDuration(duration);
                }
                // All animators are created before any starts, so the completion check in
                // onAnimationEnd sees every pending axis.
                if (longitudeAnimator != null) {
                    longitudeAnimator.start();
                }
                if (latitudeAnimator != null) {
                    latitudeAnimator.start();
                }
                if (zoomAnimator != null) {
                    zoomAnimator.start();
                }
                if (rotationAnimator != null) {
                    rotationAnimator.start();
                }
            }
            // With nothing left pending, the move is over and the listener finishes at once.
            if (longitudeAnimator == null && latitudeAnimator == null && zoomAnimator == null && rotationAnimator == null) {
                isAnimating = false;
                tileOverlay.setAnimating(false);
                if (mapListener != null) {
                    animationCallback = null;
                    mapListener.onFinish();
                }
            }
        }
    }

    /**
     * Location turns on only when it is requested and either coarse or fine permission is granted
     * (0 is granted). The overlay is created once and its pulse started; turning off cancels the
     * pulse, detaches the overlay and drops it.
     */
    public final void setLocationEnabled(boolean enabled) {
        boolean active = false;
        boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        hasLocationPermission = granted;
        if (enabled && granted) {
            active = true;
        }
        locationManager.setEnabled(active);
        if (active && locationOverlay == null) {
            locationOverlay = new LocationOverlay(this);
            addOverlay(locationOverlay);
            if (!locationOverlay.pulseAnimator.running) {
                locationOverlay.pulseAnimator.start();
            }
        } else if (!active && locationOverlay != null) {
            LocationOverlay overlay = locationOverlay;
            overlay.pulseAnimator.cancel();
            overlay.detach();
            removeOverlay(locationOverlay);
            locationOverlay = null;
        }
        mapSettings.refresh();
    }

    /**
     * A non-negative result means the comparator already finds an equal overlay, which is then
     * neither added nor attached. Otherwise the overlay goes in at the insertion point, e.g. -3
     * gives index 2.
     */
    public final void addOverlay(MapOverlay overlay) {
        int index = Collections.binarySearch(overlays, overlay, MapOverlay.ORDER);
        if (index < 0) {
            overlays.add(-1 - index, overlay);
            overlay.attach();
            mapView.invalidate();
        }
    }

    /**
     * Removal goes by list equality and does not call detach; setLocationEnabled detaches its
     * overlay itself.
     */
    public final void removeOverlay(MapOverlay overlay) {
        overlays.remove(overlay);
        mapView.invalidate();
    }

    @Override
    public boolean onInfoWindowClick(MarkerOverlay marker) {
        if (touchListener != null) {
            touchListener.onInfoWindowClick(marker);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMarkerClick(MarkerOverlay marker) {
        // Uses longPressListener for plain marker clicks; with no listener set the click is not
        // handled.
        return longPressListener != null ? longPressListener.onMarkerClick(marker) : false;
    }

    @Override
    public boolean onMarkerLongClick(MarkerOverlay marker) {
        return false;
    }

    @Override
    public void onMarkerOrderChanged(MarkerOverlay marker) {
        // Removing and adding again puts the marker at its new sorted position; addOverlay
        // attaches it again.
        removeOverlay(marker);
        addOverlay(marker);
    }

    @Override
    public void onAnimationCancel(MapAnimator animator) {
        if (animator == longitudeAnimator) {
            longitudeAnimator = null;
        } else if (animator == latitudeAnimator) {
            latitudeAnimator = null;
        } else if (animator == zoomAnimator) {
            zoomAnimator = null;
        } else if (animator == rotationAnimator) {
            rotationAnimator = null;
        }
        animator.removeAllListeners();
        if (longitudeAnimator == null && latitudeAnimator == null && zoomAnimator == null && rotationAnimator == null) {
            isAnimating = false;
            tileOverlay.setAnimating(false);
            if (animationCallback != null) {
                MapListener mapListener = animationCallback;
                animationCallback = null;
                mapListener.onCancel();
            }
            notifyCameraChanged();
        }
    }

    @Override
    public void onAnimationEnd(MapAnimator animator) {
        if (animator == longitudeAnimator) {
            longitudeAnimator = null;
        } else if (animator == latitudeAnimator) {
            latitudeAnimator = null;
        } else if (animator == zoomAnimator) {
            zoomAnimator = null;
        } else if (animator == rotationAnimator) {
            rotationAnimator = null;
        }
        animator.removeAllListeners();
        if (isAnimating && longitudeAnimator == null && latitudeAnimator == null && zoomAnimator == null && rotationAnimator == null) {
            isAnimating = false;
            tileOverlay.setAnimating(false);
            if (animationCallback != null) {
                MapListener mapListener = animationCallback;
                animationCallback = null;
                mapListener.onFinish();
            }
            notifyCameraChanged();
        }
    }

    @Override
    public void onAnimationUpdate(MapAnimator animator) {
        if (animator == longitudeAnimator) {
            MapCanvasView view = mapView;
            view.setWorldCenter(longitudeAnimator.animatedValue, view.worldY);
            mapView.invalidate();
        } else if (animator == latitudeAnimator) {
            MapCanvasView view = mapView;
            view.setWorldCenter(view.worldX, latitudeAnimator.animatedValue);
            mapView.invalidate();
        } else if (animator == zoomAnimator) {
            mapView.applyZoom(animator.animatedValue, pivotX, pivotY);
            mapView.invalidate();
        } else if (animator == rotationAnimator) {
            mapView.setBearing(animator.animatedValue, getCenterX(), getCenterY());
            mapView.invalidate();
        }
    }

    @Override
    public void onAnimationRepeat(MapAnimator animator) {
    }

    @Override
    public void onAnimationStart(MapAnimator animator) {
    }

    /**
     * Uses the application context for resources and sets the density and context in MapDisplay's
     * static fields before the layers are built.
     */
    public MapController(MapCanvasView view, MapConfigOptions options) {
        mapView = view;
        this.context = view.getContext().getApplicationContext();
        this.projection = new MapProjection(this);
        this.mapSettings = new MapSettings(this);
        Context context = this.context.getApplicationContext();
        MapDisplay.appContext = context;
        MapDisplay.density = context.getResources().getDisplayMetrics().density;
        // larger tiles on xhdpi and denser screens
        this.tileSize = this.context.getResources().getDisplayMetrics().densityDpi >= 320 ? 512 : 256;
        this.tileOverlay = new TileLayer(this, new TileSource(this.context, this.tileSize, this.tileSize));
        // The tile layer is the first overlay, so the overlay list exists before any other layer
        // is added.
        addOverlay(this.tileOverlay);
        this.locationManager = new LocationTracker(this.mapView.getContext());
        LocationTracker tracker = this.locationManager;
        LocationUpdateHandler handler = new LocationUpdateHandler(this);
        tracker.listener = handler;
        // Passes an already known location to the handler at once, so the map need not wait for
        // the next fix.
        Location location = tracker.lastLocation;
        if (location != null && tracker.active) {
            handler.onLocationChanged(location);
        }
        if (options != null) {
            mapSettings.setZoomControlsEnabled(options.zoomControlsEnabled);
            mapSettings.scrollGesturesEnabled = options.scrollGesturesEnabled;
            mapSettings.zoomGesturesEnabled = options.zoomGesturesEnabled;
            mapSettings.setRotateGesturesEnabled(options.rotateGesturesEnabled);
            mapSettings.tiltGesturesEnabled = options.tiltGesturesEnabled;
            this.maxZoom = Math.min(Math.max(19.0f, 2.0f), 19.0f);
            this.minZoom = Math.min(Math.max(2.0f, 2.0f), 19.0f);
            int mapType = options.mapType;
            TileLayer layer = this.tileOverlay;
            // Map type 0 hides the tile layer. Any other type shows it and sets the tile style:
            // types 5, 6 and 7 have named styles, and other types use no style name.
            if (mapType != layer.mapType) {
                layer.mapType = mapType;
                if (mapType != 0) {
                    if (!layer.visible) {
                        layer.setVisible(true);
                    }
                    TileSource source = layer.tileSource;
                    switch (mapType) {
                        case 5:
                            source.styleName = "live_maps";
                            break;
                        case 6:
                            source.styleName = "crowdsourcing_osm";
                            break;
                        case 7:
                            source.styleName = "indoor_osm";
                            break;
                        default:
                            source.styleName = null;
                            break;
                    }
                    // Vector overlays are refreshed and the view redrawn so they follow the new
                    // tile style.
                    layer.controller.stopOverlays();
                    layer.controller.mapView.invalidate();
                    return;
                }
                layer.setVisible(false);
            }
        }
    }
}
