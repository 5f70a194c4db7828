/*
 * On click, empties the GIF search dialog's input field by setting its text to an empty string.
 */
package app.message;

import android.view.View;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** Clears the GIF search text. */
public class SearchClickListener implements View.OnClickListener {

    public final GifSearchDialogFragment fragment;

    public SearchClickListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchInput.setText("");
    }
}
