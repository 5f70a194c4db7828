/*
 * Fills in the same map-specific steps as LocationPicker, through a MapController2 wrapped around
 * the map view's controller. Here markers are MapMarkerData and coordinates are play-services
 * LatLng. createHelper keeps the listener it builds in locationHolder as well as returning it to
 * the screen. getMapCenter and moveToPlace convert between LatLng and the screen's LatLngData.
 * Place markers carry their PlaceInfo as a tag and are matched to a place by reference.
 */
package com.lanvedor.location;

import com.google.android.gms.maps.model.LatLng;

import app.message.Clock;
import app.message.ConfigStore;
import app.message.ContactManager;
import app.message.HandlerHolder;
import app.message.LatLngData;
import app.message.LocationPicker2Listener;
import app.message.LocationPickerBase;
import app.message.MapController2;
import app.message.MapMarkerData;
import app.message.MapUtils;
import app.message.PlaceInfoWindowAdapter2;
import app.message.ResourceProvider;
import com.lanvedor.PlaceInfo;

import java.util.ArrayList;
import java.util.List;

/** The location picker on the play-services map (its stand-in MapController2 here). */
public class LocationPicker2 extends LocationPickerScreen {
    public MapController2 map;
    public MapMarkerData locationMarker;
    /** Keeps the last fix. */
    public LocationPickerBase locationHolder;
    public final List<MapMarkerData> placeMarkers = new ArrayList<>();

    @Override
    protected LocationPickerBase createHelper(HandlerHolder handlers) {
        // Wraps the same controller that the screen's onCreate already zoomed before calling
        // createHelper.
        map = new MapController2(mapView.controller);
        map.setInfoWindowAdapter(new PlaceInfoWindowAdapter2(this));
        // The services the picker's logic does not use are not made.
        locationHolder = new LocationPicker2Listener(this, null, Clock.getInstance(), null, handlers, null, ContactManager.getInstance(), null, null, null, null,
                mapView.controller.mapSettings, null, null, null, null, null, ResourceProvider.getInstance(), null, null, null, null, null, null, ConfigStore.getInstance(), null, null, 0);
        return locationHolder;
    }

    @Override
    public void initMap() {
        // The marker is added with no position or tag; updateLocationMarker places it later.
        locationMarker = map.addMarker(null, null, 0.5f, dot(0xFF3949AB, 20));
    }

    public static void updateLocationMarker(LocationPicker2 picker, LatLng latLng) {
        picker.locationMarker.setPosition(latLng);
    }

    @Override
    public LatLngData getMapCenter() {
        LatLng target = map.getCameraTarget();
        // Copies the LatLng fields into the LatLngData type that the screen works with.
        return new LatLngData(target.latitude, target.longitude);
    }

    @Override
    protected void showPlaceMarkers(List<PlaceInfo> places) {
        for (MapMarkerData marker : placeMarkers) {
            // Each old marker is taken off the map before the list is cleared, so only the new
            // result's places stay marked.
            marker.remove();
        }
        placeMarkers.clear();
        for (PlaceInfo place : places) {
            placeMarkers.add(map.addMarker(new LatLng(place.latitude, place.longitude), place, 2.0f, dot(0xFFE53935, 24)));
        }
    }

    @Override
    protected void moveToPlace(PlaceInfo place) {
        // The camera update is built from the place alone, and no animation duration is passed
        // here.
        map.animateCamera(MapUtils.toCameraUpdate(new LatLng(place.latitude, place.longitude)));
        for (MapMarkerData marker : placeMarkers) {
            // The tag is compared by reference with the PlaceInfo given to showPlaceMarkers, so an
            // equal but separate object opens no window.
            if (marker.getTag() == place) {
                marker.showInfoWindow();
            }
        }
    }
}
