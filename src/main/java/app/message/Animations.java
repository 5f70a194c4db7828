package app.message;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** The short fades of buttons that swap places. */
public final class Animations {

    private Animations() {
    }

    public static Animation fade(boolean in) {
        Animation animation = in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(150);
        return animation;
    }
}
