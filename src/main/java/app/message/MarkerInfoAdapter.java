package app.message;

import android.view.View;

/** The views of a marker's info window: a whole window, or null for contents in the default frame. */
public interface MarkerInfoAdapter {
    View getInfoWindow(MapMarkerInfo marker);

    View getInfoContents(MapMarkerInfo marker);
}
