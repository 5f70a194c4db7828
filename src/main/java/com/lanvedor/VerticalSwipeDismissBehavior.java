package com.lanvedor;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import app.message.DismissCallback;
import app.message.VerticalSwipeDelegate;

/** Lets a view of a CoordinatorLayout be swiped up or down to dismiss it. */
public class VerticalSwipeDismissBehavior extends CoordinatorLayout.Behavior<View> {

    public DismissCallback dismissCallback;
    /** A dismissing release hands the view to the callback at once instead of sliding it out. */
    public boolean dismissFirst;
    public boolean dragDisabled;
    public ViewDragHelper dragHelper;

    /** A fling dismisses, and so does a drag of half the view's height. */
    public boolean shouldDismiss(View view, float yVel, int originalTop) {
        return yVel != 0f || Math.abs(view.getTop() - originalTop) >= Math.round(view.getHeight() * 0.5f);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (dragDisabled || !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, new VerticalSwipeDelegate(this));
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (dragHelper == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }
}
