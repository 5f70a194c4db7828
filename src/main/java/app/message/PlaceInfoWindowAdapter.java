package app.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvedor.PlaceInfo;
import com.lanvedor.location.LocationPicker;

/**
 * Fills a marker's info window from a PlaceInfo tag, showing the name and vicinity.
 */
public class PlaceInfoWindowAdapter implements MarkerInfoAdapter {

    public final View view;

    public PlaceInfoWindowAdapter(LocationPicker locationPicker) {
        // The layout is inflated once, and that single view is reused for every marker.
        view = ((Activity) locationPicker).getLayoutInflater().inflate(2131558933, null, false);
    }

    @Override
    public View getInfoWindow(MapMarkerInfo mapMarkerInfo) {
        // No custom window frame is supplied; only the contents are.
        return null;
    }

    @Override
    public View getInfoContents(MapMarkerInfo mapMarkerInfo) {
        TextView pName = view.findViewById(2131363540);
        TextView pVacinity = view.findViewById(2131363539);

        if (mapMarkerInfo.tag instanceof PlaceInfo) {
            PlaceInfo placeInfo = (PlaceInfo) mapMarkerInfo.tag;
            pName.setText(placeInfo.name);
            pVacinity.setText(placeInfo.vicinity);
        } else {
            // A marker that isn't a place, such as the own location, has no info window.
            return null;
        }

        return view;
    }
}
