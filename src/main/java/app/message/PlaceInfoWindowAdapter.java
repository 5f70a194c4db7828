/*
 * Supplies info-window contents for place markers from one view, inflated once, that holds a name
 * and a vicinity line. getInfoWindow always returns null, so only getInfoContents supplies a view,
 * and the same view is refilled for each place marker.
 */
package app.message;

import android.view.View;
import android.widget.TextView;

import com.lanvedor.PlaceInfo;
import com.lanvedor.R;
import com.lanvedor.location.LocationPicker;

public class PlaceInfoWindowAdapter implements MarkerInfoAdapter {

    public final View view;

    /**
     * Inflated once with no parent root, then reused by every call to getInfoContents.
     */
    public PlaceInfoWindowAdapter(LocationPicker locationPicker) {
        view = locationPicker.getLayoutInflater().inflate(R.layout.place_info_window, null, false);
    }

    @Override
    public View getInfoWindow(MapMarkerInfo mapMarkerInfo) {
        return null;
    }

    @Override
    public View getInfoContents(MapMarkerInfo mapMarkerInfo) {
        // Both text views are looked up on every call, before the tag is checked.
        TextView nameView = view.findViewById(R.id.place_name);
        TextView vicinityView = view.findViewById(R.id.place_vicinity);

        if (mapMarkerInfo.tag instanceof PlaceInfo) {
            PlaceInfo placeInfo = (PlaceInfo) mapMarkerInfo.tag;
            nameView.setText(placeInfo.name);
            vicinityView.setText(placeInfo.vicinity);
        } else {
            // A marker that isn't a place, such as the own location, has no info window.
            return null;
        }

        return view;
    }
}
