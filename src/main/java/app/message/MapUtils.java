package app.message;

import com.google.android.gms.maps.model.LatLng;

/** Map helpers. */
public final class MapUtils {

    /** A camera move to the point, at the current zoom. */
    public static CameraUpdateData toCameraUpdate(LatLng latLng) {
        CameraUpdateData update = new CameraUpdateData();
        update.target = new LatLngData(latLng.latitude, latLng.longitude);
        return update;
    }
}
