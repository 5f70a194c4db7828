package app.message;

import android.view.View;

/** The views of the second map's info windows, as MarkerInfoAdapter. */
public interface MapInfoAdapter {
    View getInfoWindow(MapMarkerData marker);

    View getInfoContents(MapMarkerData marker);
}
