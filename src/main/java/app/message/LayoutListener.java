package app.message;

import android.view.ViewTreeObserver;

import com.lanvedor.picker.search.StickerSearchDialogFragment;

/**
 * Fits the sticker grid to its width once laid out: as many columns as whole cells fit (at least
 * one), with the width left over spread as even gaps.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final StickerSearchDialogFragment fragment;

    public LayoutListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int width = fragment.recyclerView.getWidth();
        if (width == 0 || width == fragment.parentWidth) {
            return;
        }
        fragment.parentWidth = width;
        fragment.columnCount = Math.max(1, width / fragment.itemWidth);
        fragment.itemSpacing = Math.max(0, width - fragment.columnCount * fragment.itemWidth) / (fragment.columnCount + 1);
        fragment.gridPadding = fragment.itemSpacing;
        fragment.layoutManager.setSpanCount(fragment.columnCount);
        fragment.recyclerView.invalidateItemDecorations();
        if (fragment.stickerAdapter != null) {
            fragment.stickerAdapter.notifyChanged();
        }
    }
}
