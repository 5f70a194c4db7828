package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid of media tiles, as many columns as tiles of the thumbnail size fit across. */
public class StickyHeadersRecyclerView extends RecyclerView {

    public StickyHeadersRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (getLayoutManager() instanceof GridLayoutManager) {
            int size = getResources().getDimensionPixelSize(R.dimen.gallery_thumb_size);
            ((GridLayoutManager) getLayoutManager()).setSpanCount(Math.max(1, width / size));
        }
    }
}
