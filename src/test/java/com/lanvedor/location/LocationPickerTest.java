/*
 * Robolectric tests of the location picker, the live-location sharing service and the screens
 * around them. fix() feeds a GPS location through the shadow LocationManager, settle() drains the
 * app executor and the main looper, and tap() draws the map so markers have screen positions
 * before one is touched. The tests check camera, marker and info-window state on both pickers, the
 * message a chat sends for a picked place, and how sharing durations start, stop and overlap in
 * LocationSharingService. Outgoing fixes and messages are read back from MessageServer.
 */
package com.lanvedor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.message.ContactStore;
import app.message.DatabaseProvider;
import app.message.Initializer;
import app.message.Jid2;
import app.message.LatLngData;
import app.message.LocationSharingBase;
import app.message.LocationSharingDurationListener;
import app.message.LocationSharingHost;
import app.message.MessageServer;
import com.lanvedor.Conversation;
import com.lanvedor.HomeActivity;
import com.lanvedor.Launcher;
import com.lanvedor.LiveLocationActivity;
import com.lanvedor.PlaceInfo;
import com.lanvedor.R;
import com.lanvedor.conversationslist.ViewHolder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    private static final String ANN = "15550101111@user.lanvedor.net";
    /**
     * The application is used for permissions and for the services the pickers start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Fine location is granted before any picker is built, so permission checks made during
        // setup already pass.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    }

    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Setting both time stamps to now makes the location a complete fix.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Idling the main looper delivers the listener callbacks the simulation posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Two rounds of waiting on a no-op executor task and then idling the main looper;
     * Launcher.settle runs three.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 2; i++) {
            Initializer.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String last(List<String> list) {
        // Throws IndexOutOfBoundsException when the list is empty, which fails the test.
        return list.get(list.size() - 1);
    }

    /** Draws the map (which places the markers' images) and taps the point. */
    private static void tap(LocationPicker picker, LatLngData at) {
        // toScreen fills point with the x and y of the coordinate. A down and an up at the same
        // pixel and time form a tap, not a drag.
        picker.mapView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1000, android.graphics.Bitmap.Config.ARGB_8888)));
        float[] point = new float[2];
        picker.mapView.toScreen(at, point);
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    private static void assertNear(double latitude, double longitude, LatLngData at) {
        // A tolerance of 1e-4 degrees, about 11 m of latitude, accepts small differences from
        // projection and animation.
        assertEquals(latitude, at.latitude, 1e-4);
        assertEquals(longitude, at.longitude, 1e-4);
    }

    @Test
    public void fixesCentreTheMapMoveTheMarkerAndFollow() throws Exception {
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class).setup().get();
        // The first fix centres the camera and moves the own marker there, while the overlay keeps
        // the raw latitude exactly.
        fix(37.4220, -122.0841);
        assertNear(37.4220, -122.0841, picker.map.getCameraPosition().target);
        assertNear(37.4220, -122.0841, picker.locationMarker.position);
        assertEquals(37.4220, picker.map.locationOverlay.location.getLatitude(), 1e-9);

        // Follow mode is turned on and a place is also chosen. A new fix still moves the marker at
        // once and, after 2 s for the animation, the camera, with no animation left running.
        picker.findViewById(R.id.picker_follow).performClick();
        picker.pickerHelper.selectedPlace = new PlaceInfo("Chosen", "", 37.4, -122.1);
        fix(37.4300, -122.0850);
        assertNear(37.4300, -122.0850, picker.locationMarker.position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNear(37.4300, -122.0850, picker.map.getCameraPosition().target);
        assertEquals(false, picker.map.isAnimating);

        // With following off, a fix moves only the marker; the camera stays on the previous fix.
        picker.pickerHelper.followMyLocation = false;
        fix(37.4400, -122.0900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNear(37.4400, -122.0900, picker.locationMarker.position);
        assertNear(37.4300, -122.0850, picker.map.getCameraPosition().target);
    }

    @Test
    public void searchListsPlacesNearTheMapCentreAndTheirInfoWindowsShowThem() throws Exception {
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class).setup().get();
        // The fix and settle come before the search, so places are looked up around the map's new
        // centre.
        fix(37.3940, -122.0780);
        settle();
        SearchView search = picker.findViewById(R.id.picker_search);
        search.setQuery("station", false);
        // The query's delayed work runs after the 500 ms advance. One station matches, and one
        // place marker is added for it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(1, picker.placesAdapter.getCount());
        assertEquals("Mountain View Station", picker.placesAdapter.getItem(0).name);
        assertEquals(1, picker.placeMarkers.size());

        // Laying the map out at 1000×1000 gives it the size that toScreen and touch hit-testing
        // need.
        picker.mapView.layout(0, 0, 1000, 1000);
        tap(picker, picker.placeMarkers.get(0).position);
        assertEquals("Mountain View Station", ((TextView) picker.map.infoOverlay.window.findViewById(R.id.place_name)).getText().toString());
        assertEquals("W Evelyn Ave, Mountain View", ((TextView) picker.map.infoOverlay.window.findViewById(R.id.place_vicinity)).getText().toString());

        // A search with no match empties the list and closes the open info window.
        search.setQuery("no such place", false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(0, picker.placesAdapter.getCount());
        assertNull(picker.map.infoOverlay.window);
        // The own-location marker is no place: it opens no info window.
        tap(picker, picker.locationMarker.position);
        // The own-location marker is tapped and still opens no window.
        assertNull(picker.map.infoOverlay.window);
    }

    @Test
    public void theChatSendsThePickedPlaceAsALocationMessage() throws Exception {
        // Seeds the chats so ANN has a stored contact for building the Conversation.
        Launcher.runSql(new String(Files.readAllBytes(Paths.get("src/test/resources/chats.sql"))));
        Conversation chat = Robolectric.buildActivity(Conversation.class,
                Conversation.createIntent(app, ContactStore.getInstance().getContact(Jid2.fromString(ANN)))).setup().get();
        // Opening the attachment panel and then its location entry starts LocationPicker for a
        // result; the picker is built from that same intent.
        chat.findViewById(R.id.picker_toggle).performClick();
        chat.findViewById(R.id.picker_location).performClick();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class, open).setup().get();
        fix(37.3940, -122.0780);
        settle();
        ((SearchView) picker.findViewById(R.id.picker_search)).setQuery("station", false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        // Clicking the first place selects it. Send finishes the picker with a result, which is
        // then handed back to the chat by hand.
        shadowOf((ListView) picker.findViewById(R.id.picker_places)).performItemClick(0);
        picker.findViewById(R.id.picker_send).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Launcher.settle();
        // The sent line carries the place's coordinates 37.3944,-122.076, not the fix
        // 37.3940,-122.0780, followed by the place's name and vicinity.
        assertTrue(last(MessageServer.sent()).endsWith(" location 37.3944,-122.076 Mountain View Station W Evelyn Ave, Mountain View"));
        // The new message is read at adapter position 2 of the chat's list, and a fresh home
        // screen shows the same text as the chat's last message.
        assertEquals("You shared a location", ((TextView) ((RecyclerView) chat.findViewById(R.id.messages)).findViewHolderForAdapterPosition(2).itemView).getText().toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launcher.settle();
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("You shared a location", ((ViewHolder) list.findViewHolderForAdapterPosition(0)).messageText.getText().toString());
    }

    @Test
    public void sharingLiveLocationForAChosenDurationRunsUntilStopped() throws Exception {
        // The jid extra names the chat that the sharing is for.
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class, new Intent().putExtra("jid", ANN)).setup().get();
        picker.findViewById(R.id.picker_share_live).performClick();
        // Item 0 of the duration dialog starts LocationSharingService with a duration of 900,
        // which matches the 15:00 countdown read later.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(900L, started.getLongExtra("duration", 0));
        // The service is built from the started intent so it receives the same extras.
        LocationSharingService service = Robolectric.buildService(LocationSharingService.class, started).create().startCommand(0, 1).get();
        DatabaseProvider.getInstance().getWritableDatabase().execSQL("UPDATE live_locations SET timestamp = 0");
        fix(51.5, -0.12);
        // The service reports each fix as "jid lat,lng" for the chat it shares with.
        assertEquals(ANN + " 51.5,-0.12", last(MessageServer.liveFixes()));

        // The picker also started LiveLocationActivity; building it from that intent shows the
        // sharing rows.
        LiveLocationActivity live = Robolectric.buildActivity(LiveLocationActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        RecyclerView list = live.findViewById(R.id.live_list);
        // The fix brought the row's update time from 0 to now.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Today at"));
        View own = list.getChildAt(1);
        assertEquals("You", ((TextView) own.findViewById(R.id.live_title)).getText().toString());
        // The countdown may read 15:00 or anything from 14:59 down to 14:00, which allows for
        // seconds passing during the test.
        assertTrue(((TextView) own.findViewById(R.id.live_countdown)).getText().toString().matches("15:00|14:[0-5][0-9]"));
        // Stopping one's own sharing stops the service and empties the list.
        own.findViewById(R.id.live_action).performClick();
        assertEquals(LocationSharingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, list.getAdapter().getItemCount());
        // Left running, the service stops at the end of the duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        // Idling 901 s, one second past the duration, makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopSharingInOneChatLeavesTheLongerSharingInAnotherRunning() throws Exception {
        String bob = "15550103333@user.lanvedor.net";
        // Built without an intent. Each sharing's start intent is passed to onStartCommand by
        // hand, with start ids 1 and 2.
        LocationSharingService service = Robolectric.buildService(LocationSharingService.class).create().get();
        List<LiveLocationActivity> lives = new java.util.ArrayList<>();
        // 1 hour in Ann's chat, then 15 minutes in Bob's.
        for (String chat : new String[]{ANN, bob}) {
            LocationPicker picker = Robolectric.buildActivity(LocationPicker.class, new Intent().putExtra("jid", chat)).setup().get();
            picker.findViewById(R.id.picker_share_live).performClick();
            // lives holds ANN's screen at index 0 and BOB's at index 1, and row 1 of each list is
            // the own sharing.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(chat.equals(ANN) ? 1 : 0);
            service.onStartCommand(shadowOf(app).getNextStartedService(), 0, lives.size() + 1);
            lives.add(Robolectric.buildActivity(LiveLocationActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get());
        }
        ((RecyclerView) lives.get(1).findViewById(R.id.live_list)).getChildAt(1).findViewById(R.id.live_action).performClick();
        // Stopping BOB's sharing stops no service while ANN's still runs.
        assertNull(shadowOf(app).getNextStoppedService());
        // Sixteen minutes is past BOB's 15 but inside ANN's hour, so the service keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertFalse(shadowOf(service).isStoppedBySelf());
        // A later fix is sent for ANN only, since BOB's sharing has ended.
        fix(48.85, 2.35);
        assertEquals(ANN + " 48.85,2.35", last(MessageServer.liveFixes()));
        assertFalse(MessageServer.liveFixes().contains(bob + " 48.85,2.35"));
        ((RecyclerView) lives.get(0).findViewById(R.id.live_list)).getChildAt(1).findViewById(R.id.live_action).performClick();
        // Stopping ANN's sharing, the last one, stops the service.
        assertEquals(LocationSharingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void secondPickerFollowsFixesOnItsMapAndShowsPlaceInfo() throws Exception {
        // The second picker keeps the same fix in three places: the camera target, the holder's
        // last location and the marker.
        LocationPicker2 picker = Robolectric.buildActivity(LocationPicker2.class).setup().get();
        fix(51.5190, -0.1265);
        settle();
        assertEquals(51.5190, picker.map.getCameraTarget().latitude, 1e-4);
        assertEquals(51.5190, picker.locationHolder.lastLocation.getLatitude(), 1e-9);
        assertEquals(51.5190, picker.locationMarker.marker.position.latitude, 1e-9);
        // Places near the fix load without any search. Clicking the first opens its info window
        // showing the vicinity.
        assertEquals("British Museum", picker.placesAdapter.getItem(0).name);
        shadowOf((android.widget.ListView) picker.findViewById(R.id.picker_places)).performItemClick(0);
        assertEquals("Great Russell St, London", ((TextView) picker.mapView.controller.infoOverlay.window.findViewById(R.id.place_vicinity)).getText().toString());
    }

    @Test
    public void aChosenDurationStartsNoSharingWhereTheDelegatesChatDoesNotShare() {
        Jid2 chat = Jid2.fromString(ANN);
        // The row records a sharing in ANN's chat by another jid. The listener gets ANN's chat but
        // a base built for a different jid, and choosing 900 starts no service.
        DatabaseProvider.getInstance().getWritableDatabase().execSQL("INSERT INTO live_locations (chat_jid, jid, timestamp) VALUES ('15550101111@user.lanvedor.net', '15550100000@user.lanvedor.net', 0)");
        new LocationSharingDurationListener(new LocationSharingHost(app), chat, false, new LocationSharingBase(Jid2.fromString("15550102222@user.lanvedor.net"), false)).onDurationSet(900);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
