/*
 * Fills info-window contents for place markers on the second map variant, reading the place from
 * the marker's getTag(). One view, inflated at construction, is refilled and returned for each
 * place. getInfoWindow always returns null, so contents come only from getInfoContents.
 */
package app.message;

import android.view.View;
import android.widget.TextView;

import com.lanvedor.PlaceInfo;
import com.lanvedor.R;
import com.lanvedor.location.LocationPicker2;

public class PlaceInfoWindowAdapter2 implements MapInfoAdapter {

    public final View view;

    public PlaceInfoWindowAdapter2(LocationPicker2 locationPicker2) {
        // Inflated once without a parent root and shared across all markers.
        view = locationPicker2.getLayoutInflater().inflate(R.layout.place_info_window, null, false);
    }

    @Override
    public View getInfoWindow(MapMarkerData mapMarkerData) {
        return null;
    }

    @Override
    public View getInfoContents(MapMarkerData mapMarkerData) {
        // Looked up on every call, even for markers that end up returning null.
        TextView nameView = view.findViewById(R.id.place_name);
        TextView vicinityView = view.findViewById(R.id.place_vicinity);

        if (mapMarkerData.getTag() instanceof PlaceInfo) {
            PlaceInfo placeInfo = (PlaceInfo) mapMarkerData.getTag();
            nameView.setText(placeInfo.name);
            vicinityView.setText(placeInfo.vicinity);
        } else {
            // A marker that isn't a place, such as the own location, has no info window.
            return null;
        }

        return view;
    }
}
