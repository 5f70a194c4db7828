/*
 * On click, runs the fragment's lastQuery through GifSearchDialogFragment.applySearchQuery, so the
 * same search text is applied to the fragment once more.
 */
package app.message;

import android.view.View;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** Retry: asks the provider again for the last query. */
public class FabClickListener implements View.OnClickListener {

    public final GifSearchDialogFragment fragment;

    public FabClickListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GifSearchDialogFragment.applySearchQuery(fragment, fragment.lastQuery);
    }
}
