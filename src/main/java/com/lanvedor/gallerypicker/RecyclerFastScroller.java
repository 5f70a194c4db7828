/*
 * Draws a fast-scroll thumb and a date bubble over a RecyclerView. Each scroll of the list calls
 * placeThumb, which hides the thumb when the content fits and otherwise moves it down in
 * proportion to the scroll offset. A touch that starts on the thumb's strip collapses the app bar
 * and maps the finger's height to an adapter position. It then scrolls there and has the updater
 * fill the bubble. Lifting or cancelling the touch hides the bubble. The thumb and the bubble with
 * its updater must be set before the list scrolls or is touched.
 */
package com.lanvedor.gallerypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import core.BubbleTextUpdater;

/**
 * A thumb at the end edge that follows the list's scrolling; dragging it scrolls the list and
 * shows the bubble with the date of the items there.
 */
public class RecyclerFastScroller extends FrameLayout {
    public int accentColor;
    private RecyclerView recyclerView;
    private View thumb;
    private View bubble;
    private BubbleTextUpdater bubbleUpdater;
    private AppBarLayout appBarLayout;

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                placeThumb();
            }
        });
    }

    public void setThumbView(View thumb) {
        this.thumb = thumb;
        thumb.setVisibility(GONE);
        // 32 dp in pixels. The thumb is half that wide and the full size tall: at density 2 it is
        // 32 by 64 px.
        int size = (int) (getResources().getDisplayMetrics().density * 32);
        addView(thumb, new LayoutParams(size / 2, size, Gravity.END));
    }

    public void setBubbleView(View bubble, BubbleTextUpdater updater) {
        this.bubble = bubble;
        this.bubbleUpdater = updater;
        bubble.setVisibility(GONE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setAppBarLayout(CoordinatorLayout coordinator, AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    private void placeThumb() {
        // The scrollable distance, zero or less when all items fit. Example: range 1000 and extent
        // 400 give 600. An offset of 300 on a 500 px view with a 64 px thumb then puts the thumb
        // at 436 * 300 / 600 = 218 px.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        thumb.setVisibility(range > 0 ? VISIBLE : GONE);
        if (range > 0) {
            thumb.setTranslationY((getHeight() - thumb.getHeight()) * recyclerView.computeVerticalScrollOffset() / (float) range);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag starts only on a down press while the thumb shows, within two thumb widths of the
        // right edge. Returning false for that press means the rest of the gesture is not
        // delivered here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && (thumb == null || thumb.getVisibility() != VISIBLE || event.getX() < getWidth() - 2 * thumb.getWidth())) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            bubble.setVisibility(GONE);
            return true;
        }
        if (appBarLayout != null) {
            appBarLayout.setExpanded(false);
        }
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        // The finger's fraction of the height, clamped to 0..1, times the last index. Example: y
        // 250 of 500 with 41 items gives 0.5 * 40 = position 20. An empty adapter gives 0.
        int position = (int) (Math.max(0, Math.min(1, event.getY() / getHeight())) * Math.max(0, count - 1));
        recyclerView.scrollToPosition(position);
        bubbleUpdater.update(position);
        bubble.setVisibility(VISIBLE);
        // Places the bubble two thumb widths left of the end edge, with its bottom at the finger
        // and its top never above the view's top.
        bubble.setTranslationX(-2 * thumb.getWidth());
        bubble.setTranslationY(Math.max(0, event.getY() - bubble.getHeight()));
        return true;
    }
}
