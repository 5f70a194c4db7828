/*
 * Searches near the picker on each change of the text, after turning off auto-centring.
 */
package app.message;

import androidx.appcompat.widget.SearchView;

public class PickerSearchListener implements SearchView.OnQueryTextListener {

    public final LocationPickerBase owner;

    public PickerSearchListener(LocationPickerBase base) {
        owner = base;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        owner.autoCentered = false;
        // The radius is at least 50000: a picker radius of 2000 becomes 50000, while 80000 stays
        // 80000.
        owner.searchNearby(owner.getSearchCenter(), Math.max(owner.getRadius(), 50000), newText, true);
        return false;
    }
}
