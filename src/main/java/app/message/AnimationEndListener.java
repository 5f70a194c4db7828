/*
 * An animation listener that sets its view to GONE when the animation ends, so the hidden view
 * also stops taking layout space; start and repeat do nothing.
 */
package app.message;

import android.view.View;
import android.view.animation.Animation;

/** Hides a view once its slide out ends. */
public class AnimationEndListener implements Animation.AnimationListener {

    public final View view;

    public AnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
