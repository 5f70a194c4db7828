/*
 * Gives every position of the GIF grid a span of one, so each cell takes exactly one column.
 */
package app.message;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanvedor.picker.search.GifSearchDialogFragment;

/** The GIF grid's spans: every cell is one column wide. */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final GifSearchDialogFragment fragment;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(GifSearchDialogFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span of 1, a grid of 3 columns fits 3 cells per row.
        return 1;
    }
}
