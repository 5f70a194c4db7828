package app.message;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** The hint of the call slider: the content nudges up and back, twice. */
public final class SlideAnimationFactory {

    private SlideAnimationFactory() {
    }

    public static AnimationSet createAnimation(View view) {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation nudge = new TranslateAnimation(0, 0, 0, -view.getHeight() / 6f);
        nudge.setDuration(400);
        nudge.setRepeatCount(3);
        nudge.setRepeatMode(TranslateAnimation.REVERSE);
        set.addAnimation(nudge);
        AlphaAnimation pulse = new AlphaAnimation(1f, .6f);
        pulse.setDuration(400);
        pulse.setRepeatCount(3);
        pulse.setRepeatMode(AlphaAnimation.REVERSE);
        set.addAnimation(pulse);
        return set;
    }
}
