package app.message;

import android.location.Location;
import android.location.LocationListener;

import com.lanvedor.PlaceInfo;
import com.lanvedor.util.NativeLibLoader;

import java.util.List;

/**
 * The location pickers' logic: the place the user chose, whether the own location shows and is
 * followed, the last fix, and the search of places near a point. Its screen is its Host.
 */
public abstract class LocationPickerBase implements LocationListener {

    /** The screen of a picker. */
    public interface Host {
        /** Makes the own-location marker. */
        void initMap();

        /** The point under the map's centre. */
        LatLngData getMapCenter();

        /** Shows the places a search found, nearest first. */
        void showPlaces(List<PlaceInfo> places);
    }

    public Host host;
    public final HandlerHolder handlerHolder;
    public PlaceInfo selectedPlace;
    public boolean showMyLocation = true;
    public boolean followMyLocation;
    /** While set, each fix lists the places near it; typing a search clears it. */
    public boolean autoCentered = true;
    public Location lastLocation;
    /** Search radius in metres. */
    public int radius = 1000;

    protected LocationPickerBase(UserPrefs userPrefs, Clock clock, ChatCache chatCache, HandlerHolder handlerHolder,
                                 ViewTracker viewTracker, ContactManager contactManager, AppState appState,
                                 PermissionChecker permissionChecker, SoundPlayer soundPlayer, Analytics analytics,
                                 MapSettings mapSettings, LocationCache locationCache, Navigator navigator,
                                 ThreadPool threadPool, MediaLoader mediaLoader, Ticker ticker,
                                 ResourceProvider resourceProvider, Scheduler scheduler, Dialogs dialogs, Network network,
                                 NativeLibLoader nativeLibLoader, SettingsStore settingsStore, Logger logger,
                                 ConfigStore configStore, Toaster toaster, GifCache gifCache) {
        this.handlerHolder = handlerHolder;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (autoCentered) {
            searchNearby(new LatLngData(location.getLatitude(), location.getLongitude()), getRadius(), "", false);
        }
    }

    public void initMap() {
        host.initMap();
    }

    public LatLngData getSearchCenter() {
        return host.getMapCenter();
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Asks the places server for the places within radiusMeters of center whose name holds query
     * (all of them for an empty query); the answer goes to the host on the main thread.
     */
    public void searchNearby(LatLngData center, int radiusMeters, String query, boolean fromUser) {
        Initializer.execute(() -> {
            List<PlaceInfo> places = PlaceSearchServer.search(center, radiusMeters, query);
            handlerHolder.handler.post(() -> host.showPlaces(places));
        });
    }
}
