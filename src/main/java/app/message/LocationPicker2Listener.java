/*
 * Reacts to device location fixes for the second picker variant, keeping the concrete picker
 * beside the shared base. A non-null fix may recentre the map when no place is selected, create or
 * move the own-location marker, and animate the camera to follow the user. Each of these map steps
 * is skipped while the picker's map is null. The fix is then saved on the picker's location holder
 * before the base class handles it.
 */
package app.message;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.lanvedor.location.LocationPicker2;
import com.lanvedor.util.NativeLibLoader;

public class LocationPicker2Listener extends LocationPickerBase {
    public final LocationPicker2 picker;
    /**
     * Starts as a listener whose show and hide handlers do nothing, so it is non-null until
     * replaced.
     */
    public MapCallback listener = new NoOpMapListener();

    public LocationPicker2Listener(LocationPicker2 locationPicker2,
                                   UserPrefs userPrefs,
                                   Clock clock,
                                   ChatCache chatCache,
                                   HandlerHolder handlerHolder,
                                   ViewTracker viewTracker,
                                   ContactManager contactManager,
                                   AppState appState,
                                   PermissionChecker permissionChecker,
                                   SoundPlayer soundPlayer,
                                   Analytics analytics,
                                   MapSettings mapSettings,
                                   LocationCache locationCache,
                                   Navigator navigator,
                                   ThreadPool threadPool,
                                   MediaLoader mediaLoader,
                                   Ticker ticker,
                                   ResourceProvider resourceProvider,
                                   Scheduler scheduler,
                                   Dialogs dialogs,
                                   Network network,
                                   NativeLibLoader nativeLibLoader,
                                   SettingsStore settingsStore,
                                   Logger logger,
                                   ConfigStore configStore,
                                   Toaster toaster,
                                   GifCache gifCache,
                                   int i) {
        // The trailing int parameter is not passed on. All the other dependencies go to the base
        // constructor in the same order.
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
        picker = locationPicker2;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is dropped before any map or holder state changes, and the base class does
        // not receive it either.
        if (location == null) {
            return;
        }
        // With no place selected, the camera is moved to the fix with moveCamera, so the user's
        // position is centred while nothing else is chosen.
        if (picker.pickerHelper.selectedPlace == null) {
            // Read into a local once and null-checked, since the picker may have no map.
            MapController2 mapController = picker.map;
            if (mapController != null) {
                LatLng mapLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mapController.moveCamera(MapUtils.toCameraUpdate(mapLatLng));
            }
        }

        if (picker.pickerHelper.showMyLocation) {
            if (picker.map != null) {
                // The marker is created lazily: initMap runs only while no marker exists, and then
                // updateLocationMarker places it at the fix.
                if (picker.locationMarker == null) {
                    initMap();
                }

                LatLng mapLocation = new LatLng(location.getLatitude(), location.getLongitude());
                LocationPicker2.updateLocationMarker(picker, mapLocation);
            }
        }

        // Following uses animateCamera, while the recentring above uses moveCamera. Both run for
        // the same fix when no place is selected and following is on.
        if (picker.pickerHelper.followMyLocation) {
            if (picker.map != null) {
                LatLng navigationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                picker.map.animateCamera(MapUtils.toCameraUpdate(navigationLatLng));
            }
        }

        // Stored even when the map is null, so the latest fix is kept on the picker regardless of
        // map state.
        picker.locationHolder.lastLocation = location;

        // The base class handles the fix last, after the picker's map and holder are updated.
        super.onLocationChanged(location);
    }
}
