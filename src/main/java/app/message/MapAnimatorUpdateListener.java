package app.message;

/** Each frame of a MapAnimator; the value is in its animatedValue. */
public interface MapAnimatorUpdateListener {
    void onAnimationUpdate(MapAnimator animator);
}
