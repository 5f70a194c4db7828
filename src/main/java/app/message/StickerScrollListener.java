package app.message;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.picker.search.StickerSearchDialogFragment;

/** The sticker grid's gaps: the fragment's item spacing between cells and its padding at the sides. */
public class StickerScrollListener extends GridScrollListener {

    public final StickerSearchDialogFragment fragment;

    public StickerScrollListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int columns = Math.max(1, fragment.columnCount);
        int column = parent.getChildAdapterPosition(view) % columns;
        int spacing = fragment.itemSpacing;
        // Each column gives up the same width: the outer gaps are gridPadding, the inner ones spacing.
        outRect.left = fragment.gridPadding - column * spacing / columns;
        outRect.right = (column + 1) * spacing / columns;
        outRect.bottom = spacing;
    }
}
