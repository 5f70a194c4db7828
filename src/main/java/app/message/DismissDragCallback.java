/*
 * Implements one ViewDragHelper callback shared by two delegate kinds, choosing each branch by
 * checking the runtime delegate type: a call response delegate that drags a layout's content view
 * upward to dismiss, and a vertical swipe delegate that drags a view up or down inside a dismiss
 * behavior. onViewCaptured records the starting position that the clamp, progress and release
 * methods later measure from, so capture must come before those calls. On release, each branch
 * either reports a dismissal to a listener or callback, or settles the view back to its start. The
 * vertical swipe branch keeps the settle running by posting VerticalSettleRunnable on the view.
 */
package app.message;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AnimationSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lanvedor.VerticalSwipeDismissBehavior;
import com.lanvedor.voipcalling.CallResponseLayout;

/**
 * Drag helper callback whose behavior depends on the concrete dismiss delegate subclass.
 */
public abstract class DismissDragCallback extends ViewDragHelper.Callback {
    /*
     * Each callback method dispatches on the delegate type: call response layout or vertical
     * swipe dismiss behavior.
     */
    public int getViewVerticalDragRange(View view) {
        // Only the vertical swipe delegate reports a vertical range, the full view height; every
        // other delegate reports 0, so ViewDragHelper sees no vertical drag range for them.
        if (!(this instanceof VerticalSwipeDelegate)) {
            return 0;
        }

        return view.getHeight();
    }

    /**
     * Every branch returns the view's current left, so horizontal movement is locked for all
     * delegates.
     */
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        if (this instanceof CallResponseDelegate) {
            return view.getLeft();
        } else if (this instanceof VerticalSwipeDelegate) {
            return view.getLeft();
        }

        return view.getLeft();
    }

    public int clampViewPositionVertical(View view, int top, int dy) {
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            int paddingTop = callResponseDelegate.layout.getPaddingTop();
            int height = callResponseDelegate.layout.getHeight() - view.getHeight();
            // Keeps the view between the layout's top padding and the lowest top at which it still
            // fits; for example, with padding 20, layout height 900 and view height 300, a
            // requested top of 700 becomes 600 and -50 becomes 20.
            return Math.min(Math.max(top, paddingTop), height);
        } else if (this instanceof VerticalSwipeDelegate) {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            // Allows at most one view height of travel either way from the captured top; with
            // originalTop 100 and height 200, tops are held within -100 to 300.
            return Math.min(Math.max(verticalSwipeDelegate.originalTop - view.getHeight(), top),
                    verticalSwipeDelegate.originalTop + view.getHeight());
        }

        // Any other delegate keeps the view at its current top.
        return view.getTop();
    }

    public void onViewDragStateChanged(int state) {
        // Only the vertical swipe delegate forwards drag state changes, and only when a dismiss
        // callback is set.
        if (this instanceof VerticalSwipeDelegate) {
            VerticalSwipeDismissBehavior verticalSwipeDismissBehavior = ((VerticalSwipeDelegate) this).behavior;
            DismissCallback dismissCallback = verticalSwipeDismissBehavior.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.onDragStateChanged(state);
            }
        }
    }

    public void onViewReleased(View view, float xVel, float yVel) {
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            AccessibilityManager accessibilityManager = callResponseDelegate.layout.host.getAccessibilityManager();
            // With touch exploration on, the distance check and settling are skipped and the
            // listener is told to dismiss right away (see the branch after this block).
            if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
                // Dismisses once the view has moved up by more than a third of the layout height:
                // with layout height 900, originalTop 600 and current top 250, the 350 pixels
                // moved exceed 300.
                if (callResponseDelegate.originalTop - view.getTop() > callResponseDelegate.layout.getHeight() / 3) {
                    DismissListener dismissListener = callResponseDelegate.layout.dismissListener;
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                        // When finishOnDismiss is false the view stays where it was released
                        // instead of settling back.
                        if (!callResponseDelegate.layout.finishOnDismiss) {
                            return;
                        }
                    }
                }

                // Settling back to the captured position is undone by nothing else here, so
                // invalidate below keeps the layout redrawing while the helper animates.
                callResponseDelegate.layout.dragHelper.settleCapturedViewAt(callResponseDelegate.originalLeft,
                        callResponseDelegate.originalTop);
                if (callResponseDelegate.layout.animateDismiss) {
                    AnimationSet animation = SlideAnimationFactory.createAnimation(
                            callResponseDelegate.layout.contentView);
                    callResponseDelegate.layout.contentView.startAnimation(animation);
                    callResponseDelegate.layout.overlayView.setVisibility(View.VISIBLE);
                }

                callResponseDelegate.layout.invalidate();
                return;
            }

            if (callResponseDelegate.layout.dismissListener != null) {
                callResponseDelegate.layout.dismissListener.onDismiss();
            }
        } else if (this instanceof VerticalSwipeDelegate) {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            // Clearing the pointer id lets the next capture record a fresh originalTop.
            verticalSwipeDelegate.activePointerId = -1;
            boolean dismiss = verticalSwipeDelegate.behavior.shouldDismiss(view, yVel, verticalSwipeDelegate.originalTop);
            int targetTop;
            boolean dismissing;
            if (dismiss) {
                int currentTop = view.getTop();
                int originalTop = verticalSwipeDelegate.originalTop;
                // A dismissed view is sent one full height past its start, in the direction it was
                // dragged: above the start if it ended higher, below it otherwise.
                targetTop = currentTop < originalTop ? originalTop - view.getHeight() : originalTop + view.getHeight();
                dismissing = true;
            } else {
                targetTop = verticalSwipeDelegate.originalTop;
                dismissing = false;
            }

            VerticalSwipeDismissBehavior verticalSwipeDismissBehavior = verticalSwipeDelegate.behavior;
            // With dismissFirst set, a present dismiss callback is told at once and the view is
            // not settled; without a callback the view still settles.
            if (verticalSwipeDismissBehavior.dismissFirst) {
                if (dismissing) {
                    DismissCallback dismissCallback = verticalSwipeDismissBehavior.dismissCallback;
                    if (dismissCallback != null) {
                        dismissCallback.onDismiss(view);
                        return;
                    }
                }

                // settleCapturedViewAt returns true while more settling frames are needed, so the
                // runnable is posted to keep driving the animation.
                if (verticalSwipeDismissBehavior.dragHelper.settleCapturedViewAt(view.getLeft(), targetTop)) {
                    ViewCompat.postOnAnimation(view, new VerticalSettleRunnable(
                            verticalSwipeDelegate.behavior, view, dismissing));
                }
            } else if (verticalSwipeDismissBehavior.dragHelper.settleCapturedViewAt(view.getLeft(), targetTop)) {
                ViewCompat.postOnAnimation(view, new VerticalSettleRunnable(verticalSwipeDelegate.behavior, view, dismissing));
            } else if (dismissing) {
                DismissCallback dismissCallback = verticalSwipeDelegate.behavior.dismissCallback;
                if (dismissCallback != null) {
                    dismissCallback.onDismiss(view);
                }
            }
        }
    }

    public void onViewCaptured(View view, int pointerId) {
        // Capture stores the start position used by the clamp, release and position-change logic,
        // and stops any running slide animation so it does not fight the drag.
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            callResponseDelegate.originalLeft = view.getLeft();
            callResponseDelegate.originalTop = view.getTop();
            if (callResponseDelegate.layout.animateDismiss) {
                callResponseDelegate.layout.contentView.setAnimation(null);
                callResponseDelegate.layout.overlayView.setVisibility(View.GONE);
            }
        } else if (this instanceof VerticalSwipeDelegate) {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            // Only the first pointer to capture sets originalTop, so extra fingers during one drag
            // do not move the reference point.
            if (verticalSwipeDelegate.activePointerId == -1) {
                verticalSwipeDelegate.activePointerId = pointerId;
                verticalSwipeDelegate.originalTop = view.getTop();
            }

            ViewParent parent = view.getParent();
            if (parent != null) {
                // Only a coordinator parent that hosts this behavior handles the touch itself
                boolean disallowIntercept = true;
                if (parent instanceof CoordinatorLayout) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
                    int childCount = coordinatorLayout.getChildCount();
                    int childIndex = 0;
                    // Scans the coordinator's children; if any one uses this same behavior, the
                    // parent may keep intercepting touches.
                    while (childIndex < childCount) {
                        if (((CoordinatorLayout.LayoutParams) coordinatorLayout.getChildAt(childIndex)
                                .getLayoutParams()).getBehavior() == verticalSwipeDelegate.behavior) {
                            disallowIntercept = false;
                            break;
                        }

                        childIndex++;
                    }
                }

                if (disallowIntercept) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            if (!callResponseDelegate.layout.animateDismiss) {
                // Without the dismiss animation, the overlay is hidden once the view has moved up
                // past the touch slop, and only if it is still visible.
                if (callResponseDelegate.originalTop - view.getTop() > callResponseDelegate.layout.viewConfiguration.getScaledTouchSlop() && callResponseDelegate.layout.overlayView.getVisibility() == View.VISIBLE) {
                    callResponseDelegate.layout.overlayView.clearAnimation();
                    callResponseDelegate.layout.overlayView.setVisibility(View.INVISIBLE);
                }
            }
        } else if (this instanceof VerticalSwipeDelegate) {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            DismissCallback dismissCallback = verticalSwipeDelegate.behavior.dismissCallback;
            if (dismissCallback != null) {
                // Reports progress as the absolute top over the view height, capped at 1; a top of
                // 150 on a 300-pixel view gives 0.5, and a top of -450 gives 1.
                dismissCallback.onDragProgress(view, Math.min(1.0f, ((float) Math.abs(top)) / ((float) view.getHeight())));
            }
        }
    }

    public boolean tryCaptureView(View view, int pointerId) {
        boolean captured = false;
        if (this instanceof CallResponseDelegate) {
            // Only the layout's content view can be captured; any other child is refused.
            if (view == ((CallResponseDelegate) this).layout.contentView) {
                captured = true;
            }
            return captured;
        } else if (this instanceof VerticalSwipeDelegate) {
            // Any view is capturable unless the behavior has dragging disabled.
            return !((VerticalSwipeDelegate) this).behavior.dragDisabled;
        }

        return captured;
    }
}
