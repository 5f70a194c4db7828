package com.lanvedor;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The app's bottom sheet: once it shows, onSheetShown gets the sheet's view, where subclasses hook its behaviour. */
public class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private boolean sheetHooked;

    @Override
    public void onStart() {
        super.onStart();
        View sheet = getDialog() == null ? null : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null && !sheetHooked) {
            sheetHooked = true;
            onSheetShown(sheet);
        }
    }

    /** The sheet's view, once per sheet. */
    public void onSheetShown(View view) {
    }
}
