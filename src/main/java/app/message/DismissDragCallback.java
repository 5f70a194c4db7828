package app.message;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvedor.VerticalSwipeDismissBehavior;
import com.lanvedor.voipcalling.CallResponseLayout;

import java.lang.ref.WeakReference;

/**
 * Drag helper callback whose behavior depends on the concrete dismiss delegate subclass.
 */
public abstract class DismissDragCallback {
    /*
     * Each callback method dispatches on the delegate type: swipe dismiss behavior,
     * call response layout, vertical swipe dismiss behavior or bottom sheet behavior.
     */
    public int getViewWidth(View view) {
        // Delegates other than the swipe delegate report a width of 0.
        if (!(this instanceof SwipeDismissDelegate)) {
            return 0;
        }

        return view.getWidth();
    }

    public int getViewHeight(View view) {
        if (!(this instanceof VerticalSwipeDelegate)) {
            if (!(this instanceof BottomSheetDelegate)) {
                return 0;
            }

            BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDelegate) this).behavior;
            return bottomSheetBehavior.A0J ?
                    bottomSheetBehavior.A08 : bottomSheetBehavior.A02;
        }

        return view.getHeight();
    }

    public int clampViewPositionHorizontal(View view, int left, int dx) {
        if (this instanceof CallResponseDelegate) {
            // Call response and vertical swipe delegates keep the view's horizontal position.
            return view.getLeft();
        } else if (this instanceof VerticalSwipeDelegate) {
            return view.getLeft();
        } else if (!(this instanceof BottomSheetDelegate)) {
            SwipeDismissDelegate swipeDelegate = (SwipeDismissDelegate) this;
            // Layout direction 1 is treated as right-to-left.
            boolean isRtl = ViewUtils.getLayoutDirection(view) == 1;
            int minLeft, maxLeft;

            int swipeDirection = swipeDelegate.behavior.A03;
            // Direction 0 allows movement only to the right in LTR and to the left in RTL, and 1
            // mirrors that. Any other value allows a full width to either side.
            if (swipeDirection == 0) {
                if (isRtl) {
                    minLeft = swipeDelegate.originalLeft - view.getWidth();
                    maxLeft = swipeDelegate.originalLeft;
                } else {
                    minLeft = swipeDelegate.originalLeft;
                    maxLeft = view.getWidth() + minLeft;
                }
            } else if (swipeDirection != 1) {
                minLeft = swipeDelegate.originalLeft - view.getWidth();
                maxLeft = swipeDelegate.originalLeft + view.getWidth();
            } else if (isRtl) {
                minLeft = swipeDelegate.originalLeft;
                maxLeft = view.getWidth() + minLeft;
            } else {
                minLeft = swipeDelegate.originalLeft - view.getWidth();
                maxLeft = swipeDelegate.originalLeft;
            }

            // Example for direction 0 in LTR, with originalLeft 0 and width 300: the range is [0,
            // 300]. Left -40 clamps to 0 and left 120 stays 120.
            return Math.min(Math.max(minLeft, left), maxLeft);
        }

        return view.getLeft();
    }

    public int clampViewPositionVertical(View view, int top, int dy) {
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            int paddingTop = ((FrameLayout) callResponseDelegate.layout).getPaddingTop();
            int height = ((FrameLayout) callResponseDelegate.layout).getHeight() - view.getHeight();
            // The top stays between the layout's top padding and the lowest position that keeps
            // the view inside the layout. With padding 20, layout height 800 and view height 200,
            // the range is [20, 600].
            return Math.min(Math.max(top, paddingTop), height);
        } else if (this instanceof VerticalSwipeDelegate) {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            return Math.min(Math.max(verticalSwipeDelegate.originalTop - view.getWidth(), top),
                    verticalSwipeDelegate.originalTop + view.getWidth());
        } else if (!(this instanceof BottomSheetDelegate)) {
            // The swipe dismiss delegate keeps the view's vertical position.
            return view.getTop();
        } else {
            BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDelegate) this).behavior;
            int minimumHeight = bottomSheetBehavior.A0I ? bottomSheetBehavior.A03 : 0;
            int height = bottomSheetBehavior.A0J ? bottomSheetBehavior.A08 : bottomSheetBehavior.A02;
            // The lower bound is A03 when A0I is set and 0 otherwise. The upper bound is A08 when
            // A0J is set and A02 otherwise.
            return top < minimumHeight ? minimumHeight : top > height ? height : top;
        }
    }

    public void onViewDragStateChanged(int state) {
        if (!(this instanceof VerticalSwipeDelegate)) {
            if (!(this instanceof BottomSheetDelegate)) {
                if (!(this instanceof SwipeDismissDelegate)) {
                    return;
                }

                SwipeDismissListener listener = ((SwipeDismissDelegate) this).behavior.A05;
                if (listener != null) {
                    SwipeDismissListenerImpl listenerImpl = (SwipeDismissListenerImpl) listener;
                    // beginDrag runs for both state 1 and state 2, so it can be called more than
                    // once per gesture before endDrag at state 0.
                    if (state == 0) {
                        SwipeFeedbackManager.getInstance().endDrag(listenerImpl.owner.target);
                    } else if (state == 1 || state == 2) {
                        SwipeFeedbackManager.getInstance().beginDrag(listenerImpl.owner.target);
                    }
                }

                return;
            }

            BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDelegate) this).behavior;
            if (state == 1) {
                bottomSheetBehavior.A0M(1);
            }
        } else {
            VerticalSwipeDismissBehavior verticalSwipeDismissBehavior = ((VerticalSwipeDelegate) this).behavior;
            DismissCallback dismissCallback = verticalSwipeDismissBehavior.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.onDragStateChanged(state);
            }
        }
    }

    public void onViewReleased(View view, float xVel, float yVel) {
        int swipedOut;
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            AccessibilityManager accessibilityManager = callResponseDelegate.layout.host.getAccessibilityManager();
            // With touch exploration enabled, every release dismisses, whatever the drag distance.
            if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
                // A release counts as a dismiss only when the view was dragged upward by more than
                // a third of the layout height. With a 900 px layout it must sit more than 300 px
                // above originalTop. A downward drag gives a negative difference and never
                // dismisses.
                if (callResponseDelegate.originalTop - view.getTop() > ((FrameLayout) callResponseDelegate.layout).getHeight() / 3) {
                    DismissListener dismissListener = callResponseDelegate.layout.dismissListener;
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                        // With finishOnDismiss false the view stays where it was released.
                        // Otherwise it still settles back to the captured position after the
                        // listener runs.
                        if (!callResponseDelegate.layout.finishOnDismiss) {
                            return;
                        }
                    }
                }

                callResponseDelegate.layout.dragHelper.settleCapturedViewAt(callResponseDelegate.originalLeft,
                        callResponseDelegate.originalTop);
                if (callResponseDelegate.layout.animateDismiss) {
                    AnimationSet createAnimation = SlideAnimationFactory.createAnimation(
                            callResponseDelegate.layout.contentView);
                    callResponseDelegate.layout.contentView.startAnimation(createAnimation);
                    callResponseDelegate.layout.overlayView.setVisibility(View.VISIBLE);
                }

                ((FrameLayout) callResponseDelegate.layout).invalidate();
                return;
            }

            callResponseDelegate.layout.dismissListener.onDismiss();
        } else if (!(this instanceof VerticalSwipeDelegate)) {
            int targetLeft;
            if (!(this instanceof BottomSheetDelegate)) {
                SwipeDismissDelegate swipeDismissDelegate = (SwipeDismissDelegate) this;
                // Resetting to -1 lets tryCaptureView accept the next capture, because it rejects
                // any capture while a pointer is still recorded.
                swipeDismissDelegate.activePointerId = -1;
                int width = view.getWidth();
                boolean dismissing = true;
                if (xVel != 0.0f) {
                    boolean isRtl = ViewUtils.getLayoutDirection(view) == 1;
                    int swipeDirection = swipeDismissDelegate.behavior.A03;
                    // Direction 2 dismisses either way; 0 and 1 only when flung the allowed way
                    if (swipeDirection != 2 && (swipeDirection == 0
                            ? (isRtl ? !(xVel < 0.0f) : !(xVel > 0.0f))
                            : swipeDirection != 1 || (isRtl ? !(xVel > 0.0f) : !(xVel < 0.0f)))) {
                        swipedOut = 0;
                    } else {
                        swipedOut = 1;
                    }
                } else {
                    int currentLeft = view.getLeft();
                    int originalLeft = swipeDismissDelegate.originalLeft;
                    // Without a fling, the release position decides. For a 300 px wide view the
                    // threshold is round(150) = 150, so a 149 px offset settles back and a 150 px
                    // offset swipes out.
                    swipedOut = Math.abs(currentLeft - originalLeft) < Math.round(((float) view.getWidth()) * 0.5f) ? 0 : 1;
                }
                if (swipedOut != 0) {
                    int currentLeft = view.getLeft();
                    int originalLeft = swipeDismissDelegate.originalLeft;
                    // The view is sent a full width past its origin on the side it was moved to. A
                    // view exactly at its origin goes right.
                    targetLeft = currentLeft < originalLeft ? originalLeft - width : originalLeft + width;
                } else {
                    targetLeft = swipeDismissDelegate.originalLeft;
                    dismissing = false;
                }

                // settleCapturedViewAt returns true while the view still has to move, and the
                // posted runnable carries the settle to the end. When it returns false the view is
                // already at the target, so the dismiss is dispatched here, but only if a listener
                // is set.
                if (swipeDismissDelegate.behavior.A04.settleCapturedViewAt(targetLeft, view.getTop())) {
                    ViewUtils.postOnAnimation(view,
                            new SwipeSettleRunnable(swipeDismissDelegate.behavior, view, dismissing));
                } else if (dismissing) {
                    SwipeDismissListener listener = swipeDismissDelegate.behavior.A05;
                    if (listener != null) {
                        SwipeDismissListenerImpl listenerImpl = (SwipeDismissListenerImpl) listener;
                        view.setVisibility(View.GONE);
                        listenerImpl.owner.dispatchDismiss(0);
                    }
                }
            } else {
                // The default state 4 pairs with any target of A02 that does not set a state
                // itself.
                int state = 4;
                BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDelegate) this).behavior;
                int top = 0;
                if (yVel < 0.0f) {
                    if (bottomSheetBehavior.A0I) {
                        top = bottomSheetBehavior.A03;
                        state = 3;
                    } else {
                        int currentTop = view.getTop();
                        int halfExpandedTop = bottomSheetBehavior.A04;
                        if (currentTop > halfExpandedTop) {
                            state = 6;
                            top = halfExpandedTop;
                        } else {
                            top = 0;
                            state = 3;
                        }
                    }
                } else if (bottomSheetBehavior.A0J && bottomSheetBehavior.A0R(view, yVel) &&
                        (view.getTop() > bottomSheetBehavior.A02 || Math.abs(xVel) < Math.abs(yVel))) {
                    top = bottomSheetBehavior.A08;
                    state = 5;
                } else if (yVel == 0.0f || Math.abs(xVel) > Math.abs(yVel)) {
                    int currentTop = view.getTop();
                    if (bottomSheetBehavior.A0I) {
                        if (Math.abs(currentTop - bottomSheetBehavior.A03) < Math.abs(currentTop - bottomSheetBehavior.A02)) {
                            top = bottomSheetBehavior.A03;
                            state = 3;
                        } else {
                            top = bottomSheetBehavior.A02;
                        }
                    } else {
                        int halfExpandedTop = bottomSheetBehavior.A04;
                        if (currentTop < halfExpandedTop) {
                            // Whichever of top 0 and A02 is nearer wins. With currentTop 100 and
                            // A02 500, the distances are 100 and 400, so the sheet goes to top 0
                            // in state 3.
                            if (currentTop < Math.abs(currentTop - bottomSheetBehavior.A02)) {
                                top = 0;
                                state = 3;
                            } else {
                                top = bottomSheetBehavior.A04;
                                state = 6;
                            }
                        } else if (Math.abs(currentTop - halfExpandedTop) < Math.abs(currentTop - bottomSheetBehavior.A02)) {
                            top = bottomSheetBehavior.A04;
                            state = 6;
                        } else {
                            top = bottomSheetBehavior.A02;
                        }
                    }
                } else {
                    // A downward, mostly vertical release that does not hide the sheet goes to A02
                    // with the default state 4.
                    top = bottomSheetBehavior.A02;
                }

                // While settling, state 2 is reported and the runnable applies the final state
                // later. When no movement is needed, the final state is set at once.
                if (bottomSheetBehavior.A0D.settleCapturedViewAt(view.getLeft(), top)) {
                    bottomSheetBehavior.A0M(2);
                    ViewUtils.postOnAnimation(view, new BottomSheetSettleRunnable(bottomSheetBehavior, view, state));
                } else {
                    bottomSheetBehavior.A0M(state);
                }
            }
        } else {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            // Resetting to -1 lets the next onViewCaptured record a fresh originalTop.
            verticalSwipeDelegate.activePointerId = -1;
            boolean dismiss = verticalSwipeDelegate.behavior.shouldDismiss(view, yVel, verticalSwipeDelegate.originalTop);
            int targetTop;
            boolean dismissing;
            if (dismiss) {
                int currentTop = view.getTop();
                int originalTop = verticalSwipeDelegate.originalTop;
                // The view is sent a full height past its origin on the side it was moved to. A
                // view exactly at its origin goes down.
                targetTop = currentTop < originalTop ? originalTop - view.getHeight() : originalTop + view.getHeight();
                dismissing = true;
            } else {
                targetTop = verticalSwipeDelegate.originalTop;
                dismissing = false;
            }

            VerticalSwipeDismissBehavior verticalSwipeDismissBehavior = verticalSwipeDelegate.behavior;
            // With dismissFirst, a dismissing release hands the view to the callback instead of
            // animating it out. If no callback is set, it falls back to settling.
            if (verticalSwipeDismissBehavior.dismissFirst) {
                if (dismissing) {
                    DismissCallback dismissCallback = verticalSwipeDismissBehavior.dismissCallback;
                    if (dismissCallback != null) {
                        dismissCallback.onDismiss(view);
                        return;
                    }
                }

                // Under dismissFirst, a settle that needs no movement triggers nothing further.
                if (verticalSwipeDismissBehavior.dragHelper.settleCapturedViewAt(view.getLeft(), targetTop)) {
                    ViewUtils.postOnAnimation(view, new VerticalSettleRunnable(
                            verticalSwipeDelegate.behavior, view, dismissing));
                }
            } else if (verticalSwipeDismissBehavior.dragHelper.settleCapturedViewAt(view.getLeft(), targetTop)) {
                ViewUtils.postOnAnimation(view, new VerticalSettleRunnable(verticalSwipeDelegate.behavior, view, dismissing));
            } else if (dismissing) {
                DismissCallback dismissCallback = verticalSwipeDelegate.behavior.dismissCallback;
                if (dismissCallback != null) {
                    dismissCallback.onDismiss(view);
                }
            }
        }
    }

    public void onViewCaptured(View view, int pointerId) {
        if (this instanceof CallResponseDelegate) {
            CallResponseDelegate callResponseDelegate = (CallResponseDelegate) this;
            // This records the capture position, which release thresholds and settling are
            // measured against.
            callResponseDelegate.originalLeft = view.getLeft();
            callResponseDelegate.originalTop = view.getTop();
            if (callResponseDelegate.layout.animateDismiss) {
                // Clearing the pending slide animation and hiding the overlay lets a new drag
                // start from a still view.
                callResponseDelegate.layout.contentView.setAnimation(null);
                callResponseDelegate.layout.overlayView.setVisibility(View.GONE);
            }
        } else if (!(this instanceof VerticalSwipeDelegate)) {
            if (!(this instanceof SwipeDismissDelegate)) {
                return;
            }

            SwipeDismissDelegate swipeDismissDelegate = (SwipeDismissDelegate) this;
            swipeDismissDelegate.activePointerId = pointerId;
            swipeDismissDelegate.originalLeft = view.getLeft();
            ViewParent parent = view.getParent();
            if (parent != null) {
                // This keeps the parent from intercepting the rest of the gesture while the view
                // is dragged.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        } else {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            // Only the first capture records originalTop. A later capture that arrives before
            // release keeps the first origin, so the release target is still measured from the
            // first touch.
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
                    while (childIndex < childCount) {
                        if (((BehaviorLayoutParams) coordinatorLayout.getChildAt(childIndex)
                                .getLayoutParams()).behavior == verticalSwipeDelegate.behavior) {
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
                // Once the upward drag passes the touch slop, the visible overlay is hidden, but
                // only when animateDismiss is off.
                if (callResponseDelegate.originalTop - view.getTop() > callResponseDelegate.layout.viewConfiguration.getScaledTouchSlop() && callResponseDelegate.layout.overlayView.getVisibility() == View.VISIBLE) {
                    callResponseDelegate.layout.overlayView.clearAnimation();
                    callResponseDelegate.layout.overlayView.setVisibility(View.INVISIBLE);
                }
            }
        } else if (!(this instanceof VerticalSwipeDelegate)) {
            if (!(this instanceof BottomSheetDelegate)) {
                SwipeDismissDelegate swipeDismissDelegate = (SwipeDismissDelegate) this;
                float width = view.getWidth();
                float alphaStartFraction = swipeDismissDelegate.behavior.A01;
                float alphaStartLeft = swipeDismissDelegate.originalLeft + (width * alphaStartFraction);
                float alphaEndLeft = swipeDismissDelegate.originalLeft + (view.getWidth() * ((SwipeDismissBehavior) swipeDismissDelegate.behavior).A00);
                float currentLeft = (float) left;
                if (currentLeft <= alphaStartLeft) {
                    view.setAlpha(1.0f);
                } else if (currentLeft >= alphaEndLeft) {
                    view.setAlpha(0.0f);
                } else {
                    // Alpha fades linearly between the two thresholds, and only for movement to
                    // the right. With originalLeft 0, width 200, A01 0.1 and A00 0.6, the
                    // thresholds are 20 and 120. At left 70 the alpha is 1 - 50/100 = 0.5, and any
                    // leftward drag keeps it at 1.
                    view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((currentLeft - alphaStartLeft) / (alphaEndLeft - alphaStartLeft))), 1.0f));
                }
            } else {
                ((BottomSheetDelegate) this).behavior.A0L(top);
            }
        } else {
            VerticalSwipeDelegate verticalSwipeDelegate = (VerticalSwipeDelegate) this;
            DismissCallback dismissCallback = verticalSwipeDelegate.behavior.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.onDragProgress(view, Math.min(1.0f, ((float) Math.abs(top)) / ((float) view.getHeight())));
            }
        }
    }

    public boolean tryCaptureView(View view, int pointerId) {
        boolean captured = false;
        if (this instanceof CallResponseDelegate) {
            // Only the content view can be dragged.
            if (view == ((CallResponseDelegate) this).layout.contentView) {
                captured = true;
            }
            return captured;
        } else if (this instanceof VerticalSwipeDelegate) {
            // Any view can be captured unless dragDisabled is set.
            return !((VerticalSwipeDelegate) this).behavior.dragDisabled;
        } else {
            if (!(this instanceof BottomSheetDelegate)) {
                SwipeDismissDelegate swipeDismissDelegate = (SwipeDismissDelegate) this;
                // Only one pointer drags at a time, and the behavior's A0I check must also accept
                // the view.
                if (swipeDismissDelegate.activePointerId != -1 || !swipeDismissDelegate.behavior.A0I(view)) {
                    return false;
                }

                return true;
            }

            BottomSheetDelegate bottomSheetDelegate = (BottomSheetDelegate) this;
            BottomSheetBehavior bottomSheetBehavior = bottomSheetDelegate.behavior;
            int state = bottomSheetBehavior.A0B;
            // No new capture is accepted while in state 1 or while A0O is set.
            if (state == 1 || bottomSheetBehavior.A0O) {
                return false;
            } else if (state == 3 && bottomSheetBehavior.A01 == pointerId) {
                View scrollingChild = (View) bottomSheetBehavior.A0F.get();
                if (scrollingChild == null || !scrollingChild.canScrollVertically(-1)) {
                    WeakReference<View> weakReference = bottomSheetDelegate.behavior.A0G;
                    if (weakReference != null && weakReference.get() == view) {
                        captured = true;
                    }
                    return captured;
                }

                return false;
            } else {
                WeakReference<View> weakReference = bottomSheetDelegate.behavior.A0G;
                if (weakReference != null && weakReference.get() == view) {
                    captured = true;
                }
                return captured;
            }
        }
    }
}
