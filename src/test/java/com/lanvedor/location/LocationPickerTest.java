package com.lanvedor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.message.DatabaseProvider;
import app.message.Initializer;
import app.message.Jid2;
import app.message.LatLngData;
import app.message.LocationSharingBase;
import app.message.LocationSharingDurationListener;
import app.message.LocationSharingHost;
import com.lanvedor.PlaceInfo;
import com.lanvedor.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    }

    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 2; i++) {
            Initializer.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertNear(double latitude, double longitude, LatLngData at) {
        assertEquals(latitude, at.latitude, 1e-4);
        assertEquals(longitude, at.longitude, 1e-4);
    }

    @Test
    public void fixesCentreTheMapMoveTheMarkerAndFollow() throws Exception {
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class).setup().get();
        fix(37.4220, -122.0841);
        assertNear(37.4220, -122.0841, picker.map.getCameraPosition().target);
        assertNear(37.4220, -122.0841, picker.locationMarker.position);
        assertEquals(37.4220, picker.map.locationOverlay.location.getLatitude(), 1e-9);

        picker.findViewById(R.id.picker_follow).performClick();
        picker.pickerHelper.selectedPlace = new PlaceInfo("Chosen", "", 37.4, -122.1);
        fix(37.4300, -122.0850);
        assertNear(37.4300, -122.0850, picker.locationMarker.position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNear(37.4300, -122.0850, picker.map.getCameraPosition().target);
        assertEquals(false, picker.map.isAnimating);

        picker.pickerHelper.followMyLocation = false;
        fix(37.4400, -122.0900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNear(37.4400, -122.0900, picker.locationMarker.position);
        assertNear(37.4300, -122.0850, picker.map.getCameraPosition().target);
    }

    @Test
    public void searchListsPlacesNearTheMapCentreAndTheirInfoWindowsShowThem() throws Exception {
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class).setup().get();
        fix(37.3940, -122.0780);
        settle();
        SearchView search = picker.findViewById(R.id.picker_search);
        search.setQuery("station", false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(1, picker.placesAdapter.getCount());
        assertEquals("Mountain View Station", picker.placesAdapter.getItem(0).name);
        assertEquals(1, picker.placeMarkers.size());

        picker.mapView.layout(0, 0, 1000, 1000);
        float[] at = new float[2];
        picker.mapView.toScreen(picker.placeMarkers.get(0).position, at);
        picker.mapView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1000, android.graphics.Bitmap.Config.ARGB_8888)));
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        assertEquals("Mountain View Station", ((TextView) picker.map.infoOverlay.window.findViewById(R.id.place_name)).getText().toString());
        assertEquals("W Evelyn Ave, Mountain View", ((TextView) picker.map.infoOverlay.window.findViewById(R.id.place_vicinity)).getText().toString());

        search.setQuery("no such place", false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(0, picker.placesAdapter.getCount());
        assertNull(picker.map.infoOverlay.window);
    }

    @Test
    public void secondPickerFollowsFixesOnItsMapAndShowsPlaceInfo() throws Exception {
        LocationPicker2 picker = Robolectric.buildActivity(LocationPicker2.class).setup().get();
        fix(51.5190, -0.1265);
        settle();
        assertEquals(51.5190, picker.map.getCameraTarget().latitude, 1e-4);
        assertEquals(51.5190, picker.locationHolder.lastLocation.getLatitude(), 1e-9);
        assertEquals(51.5190, picker.locationMarker.marker.position.latitude, 1e-9);
        assertEquals("British Museum", picker.placesAdapter.getItem(0).name);
        shadowOf((android.widget.ListView) picker.findViewById(R.id.picker_places)).performItemClick(0);
        assertEquals("Great Russell St, London", ((TextView) picker.mapView.controller.infoOverlay.window.findViewById(R.id.place_vicinity)).getText().toString());
    }

    @Test
    public void aChosenDurationStartsSharingOnlyWhereSharingIsOn() {
        Jid2 chat = Jid2.fromString("15550101111@user.lanvedor.net");
        DatabaseProvider.getInstance().getWritableDatabase().execSQL("INSERT INTO live_locations (chat_jid, jid, timestamp) VALUES ('15550101111@user.lanvedor.net', '15550100000@user.lanvedor.net', 0)");
        LocationSharingHost host = new LocationSharingHost(app);
        new LocationSharingDurationListener(host, chat, false, new LocationSharingBase(Jid2.fromString("15550102222@user.lanvedor.net"), false)).onDurationSet(900);
        assertNull(shadowOf(app).getNextStartedService());
        new LocationSharingDurationListener(host, chat, false, new LocationSharingBase(chat, false)).onDurationSet(900);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationSharingService.ACTION_START_LOCATION_UPDATES_FOR_WEB, started.getAction());
        assertEquals(900L, started.getLongExtra("duration", 0));
        LocationSharingService service = Robolectric.buildService(LocationSharingService.class, started).create().startCommand(0, 1).get();
        assertEquals(false, shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        assertEquals(true, shadowOf(service).isStoppedBySelf());
    }
}
