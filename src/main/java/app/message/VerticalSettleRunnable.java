package app.message;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.lanvedor.VerticalSwipeDismissBehavior;

/** Moves a released view on, frame by frame, until it settles; then a dismissed view is reported. */
public class VerticalSettleRunnable implements Runnable {

    public final VerticalSwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public VerticalSettleRunnable(VerticalSwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.dragHelper != null && behavior.dragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else if (dismiss && behavior.dismissCallback != null) {
            behavior.dismissCallback.onDismiss(view);
        }
    }
}
