/*
 * Keeps a bottom sheet expanded: the moment a drag begins, it sets the behavior back to
 * STATE_EXPANDED, and slide offsets are ignored.
 */
package app.message;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Keeps the sheet open at full height: a drag snaps it back. */
public class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public SheetCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // Only the dragging state reacts; settling, collapsed or hidden states set from code pass
        // through untouched.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }
}
