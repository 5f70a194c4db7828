/*
 * Handles location fixes for the first picker variant in the same three steps as the second. A
 * non-null fix recentres the map while no place is selected, keeps the own-location marker at the
 * fix, and pans the camera when following is on. Each map step is skipped if the picker has no
 * map. Camera moves are built as CameraUpdateData with only a target set. Unlike the other
 * variant, the fix is not stored on the picker before the base class sees it.
 */
package app.message;

import android.location.Location;

import com.lanvedor.location.LocationPicker;
import com.lanvedor.util.NativeLibLoader;

public class LocationPickerListener extends LocationPickerBase {

    public final LocationPicker picker;
    /**
     * Initialised to a listener with empty show and hide handlers.
     */
    public MapListener listener = new NoOpLocationListener();

    public LocationPickerListener(LocationPicker locationPicker, UserPrefs userPrefs, Clock clock, ChatCache chatCache,
                                                      HandlerHolder handlerHolder, ViewTracker viewTracker, ContactManager contactManager,
                                                      AppState appState, PermissionChecker permissionChecker, SoundPlayer soundPlayer,
                                                      Analytics analytics, MapSettings mapSettings, LocationCache locationCache, Navigator navigator,
                                                      ThreadPool threadPool, MediaLoader mediaLoader, Ticker ticker, ResourceProvider resourceProvider,
                                                      Scheduler scheduler, Dialogs dialogs, Network network, NativeLibLoader nativeLibLoader,
                                                      SettingsStore settingsStore, Logger logger, ConfigStore configStore, Toaster toaster, GifCache gifCache,
                                                      int i) {
        // The final int argument is dropped, and the other parameters go to the base constructor
        // in order.
        super(userPrefs,
                clock,
                chatCache,
                handlerHolder,
                viewTracker,
                contactManager,
                appState,
                permissionChecker,
                soundPlayer,
                analytics,
                mapSettings,
                locationCache,
                navigator,
                threadPool,
                mediaLoader,
                ticker,
                resourceProvider,
                scheduler,
                dialogs,
                network,
                nativeLibLoader,
                settingsStore,
                logger,
                configStore,
                toaster,
                gifCache);
        picker = locationPicker;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored entirely, including by the base class.
        if (location == null) {
            return;
        }
        if (picker.pickerHelper.selectedPlace == null) {
            MapController map = picker.map;
            if (map != null) {
                LatLngData latLng = new LatLngData(location.getLatitude(), location.getLongitude());
                CameraUpdateData cameraUpdate = new CameraUpdateData();
                cameraUpdate.target = latLng;
                // A duration of 0 recentres at once. The null third argument passes no completion
                // callback.
                map.animateCamera(cameraUpdate, 0, null);
            }
        }

        if (picker.pickerHelper.showMyLocation) {
            if (picker.map != null) {
                // The marker is created through initMap on first use, then moved to the fix.
                if (picker.locationMarker == null) {
                    initMap();
                }
                LatLngData markerLatLng = new LatLngData(location.getLatitude(), location.getLongitude());
                LocationPicker.updateLocationMarker(picker, markerLatLng);
            }
        }

        if (picker.pickerHelper.followMyLocation) {
            if (picker.map != null) {
                LatLngData followLatLng = new LatLngData(location.getLatitude(), location.getLongitude());
                CameraUpdateData followUpdate = new CameraUpdateData();
                followUpdate.target = followLatLng;
                // Following pans with a duration of 1500, against the 0 used for recentring, so
                // only the follow move is gradual.
                picker.map.animateCamera(followUpdate, 1500, null);
            }
        }
        // Base handling comes last, after the map updates.
        super.onLocationChanged(location);
    }
}
