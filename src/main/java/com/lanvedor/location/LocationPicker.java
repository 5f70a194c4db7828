/*
 * Fills in the map-specific steps of LocationPickerScreen for a MapController drawn through
 * overlays. createHelper takes the controller from the map view and gives it an info-window
 * overlay backed by this screen. It then builds the listener that the screen feeds fixes to.
 * initMap adds a single marker for the device's location. Each found place gets an overlay marker
 * tagged with its PlaceInfo, which moveToPlace and the screen's send read back.
 */
package com.lanvedor.location;

import app.message.CameraUpdateData;
import app.message.Clock;
import app.message.ConfigStore;
import app.message.ContactManager;
import app.message.HandlerHolder;
import app.message.InfoWindowOverlay;
import app.message.LatLngData;
import app.message.LocationPickerBase;
import app.message.LocationPickerListener;
import app.message.MapController;
import app.message.MarkerOverlay;
import app.message.PlaceInfoWindowAdapter;
import app.message.ResourceProvider;
import com.lanvedor.PlaceInfo;

import java.util.ArrayList;
import java.util.List;

/** The location picker on the app's own map. */
public class LocationPicker extends LocationPickerScreen {
    public MapController map;
    public MarkerOverlay locationMarker;
    public final List<MarkerOverlay> placeMarkers = new ArrayList<>();

    @Override
    protected LocationPickerBase createHelper(HandlerHolder handlers) {
        map = mapView.controller;
        map.infoOverlay = new InfoWindowOverlay(map, new PlaceInfoWindowAdapter(this));
        // The services the picker's logic does not use are not made.
        return new LocationPickerListener(this, null, Clock.getInstance(), null, handlers, null, ContactManager.getInstance(), null, null, null, null,
                map.mapSettings, null, null, null, null, null, ResourceProvider.getInstance(), null, null, null, null, null, null, ConfigStore.getInstance(), null, null, 0);
    }

    @Override
    public void initMap() {
        // The marker has no position or tag yet; it stays unplaced until updateLocationMarker sets
        // a position.
        locationMarker = new MarkerOverlay(map, null, null, 0.5f, dot(0xFF3949AB, 20));
        map.addOverlay(locationMarker);
    }

    public static void updateLocationMarker(LocationPicker picker, LatLngData latLng) {
        picker.locationMarker.setPosition(latLng);
    }

    @Override
    public LatLngData getMapCenter() {
        return map.getCameraPosition().target;
    }

    @Override
    protected void showPlaceMarkers(List<PlaceInfo> places) {
        // Old markers are detached and removed before the list is cleared, so each new result
        // leaves only its own places marked on the map.
        for (MarkerOverlay marker : placeMarkers) {
            marker.detach();
            map.removeOverlay(marker);
        }
        placeMarkers.clear();
        for (PlaceInfo place : places) {
            MarkerOverlay marker = new MarkerOverlay(map, new LatLngData(place.latitude, place.longitude), place, 2.0f, dot(0xFFE53935, 24));
            map.addOverlay(marker);
            placeMarkers.add(marker);
        }
    }

    @Override
    protected void moveToPlace(PlaceInfo place) {
        CameraUpdateData update = new CameraUpdateData();
        update.target = new LatLngData(place.latitude, place.longitude);
        // Animates over 1500 ms toward the place, with no completion callback.
        map.animateCamera(update, 1500, null);
        for (MarkerOverlay marker : placeMarkers) {
            // The markers are compared by reference: the tag is the very PlaceInfo passed to
            // showPlaceMarkers, so an equal but separate PlaceInfo opens no window.
            if (marker.tag == place) {
                marker.showInfoWindow();
            }
        }
    }
}
