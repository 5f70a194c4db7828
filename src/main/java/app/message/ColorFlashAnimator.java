package app.message;

import android.animation.ValueAnimator;
import android.view.View;

/** Paints a row's background with the animated colour, and puts its background back at the end. */
public class ColorFlashAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final View root;
    public final int bgRes;
    public final int startColor;

    public ColorFlashAnimator(View root, int bgRes, int startColor) {
        this.root = root;
        this.bgRes = bgRes;
        this.startColor = startColor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        if (animation.getAnimatedFraction() == 1f && color == startColor) {
            root.setBackgroundResource(bgRes);
        } else {
            root.setBackgroundColor(color);
        }
    }
}
