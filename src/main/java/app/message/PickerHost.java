package app.message;

import com.lanvedor.picker.search.PickerSearchDialogFragment;

/** A screen whose picker opens the search sheets: links a sheet to its controller when it attaches. */
public interface PickerHost {
    void onSearchFragmentAttached(PickerSearchDialogFragment fragment);
}
