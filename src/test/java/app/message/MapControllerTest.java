/*
 * Drives MapController through a MapCanvasView laid out at 1000 by 800 pixels, sending
 * CameraUpdateData moves and checking the resulting camera position, zoom, bearing and screen
 * projections. Moves with a duration of 0 apply at once, while timed ones advance only when the
 * test idles the Robolectric main looper. The shared callback records finishes and cancellations
 * in events, so each test can check how many moves ended and how. Further tests cover fitting
 * bounds inside padding, the need for a laid-out view, the permission the location layer needs,
 * and the order of the overlay list.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapControllerTest {
    private MapCanvasView view;
    private MapController map;
    private final StringBuilder events = new StringBuilder();
    /**
     * Appends one word per callback, so the string shows the count and the order of finished and
     * cancelled moves.
     */
    private final MapListener callback = new MapListener() {
        @Override
        public void onFinish() {
            events.append("finish ");
        }

        @Override
        public void onCancel() {
            events.append("cancel ");
        }
    };

    @Before
    public void setUp() {
        view = new MapCanvasView(RuntimeEnvironment.getApplication());
        // Without a size the view cannot fit bounds, and the default pivot used below is the
        // centre of these 1000 by 800 pixels, at 500, 400.
        view.layout(0, 0, 1000, 800);
        map = view.controller;
    }

    /**
     * Only the target is set, so the move changes position and leaves zoom and bearing as they
     * are.
     */
    private static CameraUpdateData target(double latitude, double longitude) {
        CameraUpdateData update = new CameraUpdateData();
        update.target = new LatLngData(latitude, longitude);
        return update;
    }

    private void assertTarget(double latitude, double longitude) {
        LatLngData at = map.getCameraPosition().target;
        assertEquals(latitude, at.latitude, 1e-3);
        assertEquals(longitude, at.longitude, 1e-3);
    }

    @Test
    public void instantAndTimedMovesReachTheirTargetAndReportTheEnd() {
        CameraUpdateData move = target(48.85, 2.35);
        move.zoom = 12;
        // With duration 0 the move is applied and onFinish called before animateCamera returns,
        // and no animation flag stays set.
        map.animateCamera(move, 0, callback);
        assertTarget(48.85, 2.35);
        assertEquals(12, map.getCameraPosition().zoom, 0);
        assertEquals("finish ", events.toString());
        assertFalse(map.isAnimating);
        assertFalse(map.tileOverlay.animating);

        map.animateCamera(target(48.86, 2.36), 500, callback);
        // A timed move marks the tile overlay as animating until the move ends.
        assertTrue(map.tileOverlay.animating);
        // One second of idling is well past the 500 ms move, so it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTarget(48.86, 2.36);
        assertEquals("finish finish ", events.toString());
        assertFalse(map.tileOverlay.animating);

        map.animateCamera(target(40, 0), 500, callback);
        map.animateCamera(target(41, 0), 500, null);
        // The second move starts while the first is running, which cancels the first move's
        // callback; the second has no callback, so the only new event is "cancel".
        assertEquals("finish finish cancel ", events.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTarget(41, 0);

        CameraUpdateData zoomOut = new CameraUpdateData();
        zoomOut.zoom = 30;
        map.animateCamera(zoomOut, 0, null);
        // A zoom of 30 is clamped to maxZoom.
        assertEquals(map.maxZoom, view.getZoom(), 0);
    }

    @Test
    public void zoomByKeepsTheFocusStillAndIgnoresAHalfSetFocus() {
        map.animateCamera(target(10, 10), 0, null);
        CameraUpdateData zoom = new CameraUpdateData();
        zoom.zoom = 10;
        map.animateCamera(zoom, 0, null);
        float[] before = new float[2];
        LatLngData focused = new LatLngData(9.9, 10.1);
        view.toScreen(focused, before);
        CameraUpdateData zoomBy = new CameraUpdateData();
        zoomBy.zoomBy = 1.5f;
        zoomBy.focusX = before[0];
        zoomBy.focusY = before[1];
        // The same zoomBy of 1.5 is applied twice, once instantly and once animated, and after
        // each the focused point must stay within one pixel of its place; from zoom 10 this ends
        // at 10 + 1.5 + 1.5 = 13.
        for (int duration : new int[]{0, 300}) {
            map.animateCamera(zoomBy, duration, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            float[] after = new float[2];
            view.toScreen(focused, after);
            assertEquals(before[0], after[0], 1.0f);
            assertEquals(before[1], after[1], 1.0f);
        }
        assertEquals(13, view.getZoom(), 1e-4);

        CameraUpdateData halfSet = new CameraUpdateData();
        halfSet.zoomBy = -1;
        halfSet.focusY = 0;
        // Only focusY is set here, so the focus is ignored and the pivot stays at the view centre,
        // 500 by 400.
        map.animateCamera(halfSet, 0, null);
        assertEquals(500, map.pivotX, 0);
        assertEquals(400, map.pivotY, 0);
    }

    @Test
    public void boundsFitInsideThePaddingAndNeedASize() {
        CameraUpdateData fit = new CameraUpdateData();
        fit.bounds = new LatLngBoundsData(new LatLngData(-10, -22.5), new LatLngData(10, 22.5));
        fit.padding = 100;
        map.animateCamera(fit, 0, null);
        // The bounds are symmetric about 0, 0, so the camera centres on it.
        assertTarget(0, 0);
        // 45 degrees is 1/8 of the world; 800 px across at 256 px tiles is zoom log2(25) = 4.64
        float zoom = view.getZoom();
        assertEquals(Math.log(800.0 * 8 / map.tileSize) / Math.log(2), zoom, 0.01);
        float[] corner = new float[2];
        view.toScreen(fit.bounds.northeast, corner);
        // The corner sits on the padding: 100 px from the right edge.
        assertEquals(900, corner[0], 0.5);
        // Width is the binding side here: at zoom 4.64 the world is about 6400 px wide, so 20
        // degrees of latitude near the equator take roughly 356 px, well under the 600 px of
        // padded height, and the corner only needs to be on screen.
        assertTrue(corner[1] > 0);

        MapCanvasView unlaid = new MapCanvasView(RuntimeEnvironment.getApplication());
        try {
            // A view that was never laid out has no size, so fitting bounds throws
            // IllegalStateException.
            unlaid.controller.animateCamera(fit, 0, null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void bearingTurnsTheShortWayAndPaddingKeepsThePaddedCentre() {
        CameraUpdateData turn = target(20, 30);
        turn.bearing = 350;
        map.animateCamera(turn, 0, null);
        assertEquals(350, map.getCameraPosition().bearing, 1e-3);
        CameraUpdateData back = new CameraUpdateData();
        back.bearing = 10;
        map.animateCamera(back, 300, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // Turning from 350 to 10 takes the 20 degree way through north; halfway the bearing lies
        // outside 20 to 340, which it would not if it swept back through 180.
        assertTrue(view.bearing > 340 || view.bearing < 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, view.bearing, 1e-3);
        assertTarget(20, 30);

        map.setPadding(200, 0, 0, 100);
        // Setting padding leaves the reported target where it was, so the camera keeps the same
        // point in the padded centre.
        assertTarget(20, 30);
        map.animateCamera(target(-5, 60), 0, null);
        assertTarget(-5, 60);
    }

    @Test
    public void locationLayerNeedsPermissionAndOverlaysKeepTheirOrder() {
        map.setLocationEnabled(true);
        // Without the location permission, enabling does nothing: no dot overlay and an inactive
        // location manager.
        assertNull(map.locationOverlay);
        assertFalse(map.locationManager.active);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        map.setLocationEnabled(true);
        assertTrue(map.locationManager.active);
        LocationOverlay dot = map.locationOverlay;
        MarkerOverlay low = new MarkerOverlay(map, new LatLngData(0, 0), null, 2, new ColorDrawable());
        MarkerOverlay high = new MarkerOverlay(map, new LatLngData(0, 0), null, 5, new ColorDrawable());
        ImageOverlay image = new ImageOverlay(map, 7, 3, new ColorDrawable());
        map.addOverlay(high);
        map.addOverlay(low);
        map.addOverlay(image);
        map.addOverlay(low);
        // The tile overlay and the location dot stay first, the other overlays follow in the order
        // of their order value, with the image between the two markers, and adding low a second
        // time keeps a single entry.
        assertEquals(Arrays.asList(map.tileOverlay, dot, low, image, high), map.overlays);
        map.stopOverlays();
        map.removeOverlay(image);
        map.clearTransientOverlays();
        // Once image is removed and the markers are cleared as transient, only the tile overlay
        // and the dot remain.
        assertEquals(Arrays.asList(map.tileOverlay, dot), map.overlays);
        map.setLocationEnabled(false);
        assertFalse(map.locationManager.active);
        assertNull(map.locationOverlay);
        assertSame(map.tileOverlay, map.overlays.get(0));
        // Disabling location removes the dot and stops the manager, leaving the tile overlay as
        // the only and first entry.
        assertEquals(1, map.overlays.size());
    }
}
