/*
 * A click listener that asks its GIF search dialog fragment to close the search; the clicked view
 * itself is not used.
 */
package app.message;

import android.view.View;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** Closes the GIF sheet. */
public class CancelClickListener implements View.OnClickListener {

    public final GifSearchDialogFragment fragment;

    public CancelClickListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeSearch();
    }
}
