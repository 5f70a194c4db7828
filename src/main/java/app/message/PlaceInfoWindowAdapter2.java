package app.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvedor.PlaceInfo;
import com.lanvedor.location.LocationPicker2;

/**
 * Fills a marker's info window from a PlaceInfo returned by getTag, showing the name and vicinity.
 */
public class PlaceInfoWindowAdapter2 implements MapInfoAdapter {

    public final View view;

    public PlaceInfoWindowAdapter2(LocationPicker2 locationPicker2) {
        // The layout is inflated once, and that single view is reused for every marker.
        view = ((Activity) locationPicker2).getLayoutInflater().inflate(2131558933, null, false);
    }

    @Override
    public View getInfoWindow(MapMarkerData mapMarkerData) {
        // No custom window frame is supplied; only the contents are.
        return null;
    }

    @Override
    public View getInfoContents(MapMarkerData mapMarkerData) {
        TextView pName = view.findViewById(2131363540);
        TextView pVacinity = view.findViewById(2131363539);

        if (mapMarkerData.getTag() instanceof PlaceInfo) {
            PlaceInfo placeInfo = (PlaceInfo) mapMarkerData.getTag();
            pName.setText(placeInfo.name);
            pVacinity.setText(placeInfo.vicinity);
        } else {
            // A marker that isn't a place, such as the own location, has no info window.
            return null;
        }

        return view;
    }
}
