package com.lanvedor.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.message.CameraUpdateData;
import app.message.DebouncedInput;
import app.message.DelayedVisibilityWatcher2;
import app.message.HandlerHolder;
import app.message.InfoWindowOverlay;
import app.message.Jid2;
import app.message.LocationPickerBase;
import app.message.LocationSharingBase;
import app.message.LocationSharingDurationListener;
import app.message.LocationSharingHost;
import app.message.LocationTracker;
import app.message.MapCanvasView;
import app.message.PickerSearchListener;
import com.lanvedor.LiveLocationActivity;
import com.lanvedor.PlaceInfo;
import com.lanvedor.R;

import java.util.List;

/**
 * What the two location pickers share: the map, the search box, the list of places found, the
 * follow button, and the device's fixes handed to the picker's listener while the screen shows.
 * Send returns the place whose info window is shown, else the last fix: the extras "latitude",
 * "longitude", "name" and "address". Share live location starts the sharing in the chat of the
 * extra "jid" for a chosen duration and opens the chat's live list.
 */
public abstract class LocationPickerScreen extends AppCompatActivity implements LocationPickerBase.Host {
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /** The durations offered for live-location sharing, in seconds. */
    private static final int[] DURATIONS = {15 * 60, 60 * 60, 8 * 60 * 60};
    public LocationPickerBase pickerHelper;
    public MapCanvasView mapView;
    public LocationTracker fixes;
    public ArrayAdapter<PlaceInfo> placesAdapter;

    /** Makes the map's controller and the picker's listener for fixes. */
    protected abstract LocationPickerBase createHelper(HandlerHolder handlers);

    protected abstract void showPlaceMarkers(List<PlaceInfo> places);

    /** Moves the camera to the place and opens its marker's info window. */
    protected abstract void moveToPlace(PlaceInfo place);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.location_picker_title);
        setContentView(R.layout.location_picker);
        mapView = findViewById(R.id.picker_map);
        CameraUpdateData street = new CameraUpdateData();
        street.zoom = 15.0f;
        mapView.controller.animateCamera(street, 0, null);
        pickerHelper = createHelper(new HandlerHolder(new Handler(getMainLooper())));
        pickerHelper.host = this;
        fixes = new LocationTracker(this);
        fixes.listener = pickerHelper;
        SearchView search = findViewById(R.id.picker_search);
        search.setIconifiedByDefault(false);
        search.setQueryHint(getString(R.string.picker_search_hint));
        // The place search runs 500 ms after the last edit; the close button shows while there is text.
        EditText searchField = search.findViewById(R.id.search_src_text);
        searchField.addTextChangedListener(new DelayedVisibilityWatcher2(new DebouncedInput(searchField, new PickerSearchListener(pickerHelper)::onQueryTextChange),
                search.findViewById(R.id.search_close_btn)));
        placesAdapter = new ArrayAdapter<PlaceInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).name);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).vicinity);
                return row;
            }
        };
        ListView list = findViewById(R.id.picker_places);
        list.setAdapter(placesAdapter);
        list.setEmptyView(findViewById(R.id.picker_empty));
        list.setOnItemClickListener((parent, view, position, id) -> {
            PlaceInfo place = placesAdapter.getItem(position);
            pickerHelper.selectedPlace = place;
            pickerHelper.followMyLocation = false;
            moveToPlace(place);
        });
        findViewById(R.id.picker_follow).setOnClickListener(view -> {
            pickerHelper.selectedPlace = null;
            pickerHelper.followMyLocation = true;
            if (pickerHelper.lastLocation != null) {
                pickerHelper.onLocationChanged(pickerHelper.lastLocation);
            }
        });
        findViewById(R.id.picker_send).setOnClickListener(view -> send());
        Jid2 chat = Jid2.fromString(getIntent().getStringExtra("jid"));
        View shareLive = findViewById(R.id.picker_share_live);
        shareLive.setVisibility(chat == null ? View.GONE : View.VISIBLE);
        shareLive.setOnClickListener(view -> chooseSharingDuration(chat));
        if (!hasPermission(this)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    /** Returns the place whose info window is shown, else the last fix; without either nothing is sent. */
    private void send() {
        InfoWindowOverlay info = mapView.controller.infoOverlay;
        PlaceInfo place = info != null && info.window != null ? (PlaceInfo) info.marker.tag : null;
        Intent picked = new Intent();
        if (place != null) {
            picked.putExtra("latitude", place.latitude).putExtra("longitude", place.longitude).putExtra("name", place.name).putExtra("address", place.vicinity);
        } else if (pickerHelper.lastLocation != null) {
            picked.putExtra("latitude", pickerHelper.lastLocation.getLatitude()).putExtra("longitude", pickerHelper.lastLocation.getLongitude());
        } else {
            return;
        }
        setResult(RESULT_OK, picked);
        finish();
    }

    /**
     * Asks for how long to share the live location in the chat. The choice goes to the duration
     * listener, whose delegate starts the sharing: the account's own row of the chat's live list.
     */
    private void chooseSharingDuration(Jid2 chat) {
        LocationSharingHost host = new LocationSharingHost(getApplication());
        LocationSharingBase sharing = new LocationSharingBase(chat, true) {
            @Override
            public void onDurationSet(int duration) {
                host.sharingStore.start(jid, duration);
            }
        };
        new AlertDialog.Builder(this).setTitle(R.string.picker_share_live).setItems(R.array.live_durations, (dialog, which) -> {
            new LocationSharingDurationListener(host, chat, true, sharing).onDurationSet(DURATIONS[which]);
            startActivity(new Intent(this, LiveLocationActivity.class).putExtra("jid", chat.getRawString()));
            finish();
        }).show();
    }

    static boolean hasPermission(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Fixes reach the picker and the map's location dot only with a location permission. */
    private void setTracking(boolean on) {
        mapView.controller.setLocationEnabled(on);
        fixes.setEnabled(on && hasPermission(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTracking(true);
    }

    @Override
    protected void onPause() {
        setTracking(false);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setTracking(true);
    }

    @Override
    public void showPlaces(List<PlaceInfo> places) {
        placesAdapter.clear();
        placesAdapter.addAll(places);
        showPlaceMarkers(places);
    }

    /** A marker image: a solid circle of the colour, size dp across. */
    protected ShapeDrawable dot(int color, int size) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        int pixels = (int) (size * getResources().getDisplayMetrics().density);
        dot.setIntrinsicWidth(pixels);
        dot.setIntrinsicHeight(pixels);
        dot.getPaint().setColor(color);
        return dot;
    }
}
