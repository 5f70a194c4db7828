/*
 * Callbacks MapAnimator makes with itself for start, cancel and end; it never calls
 * onAnimationRepeat.
 */
package app.message;

/** The life of a MapAnimator. */
public interface MapAnimatorListener {
    void onAnimationCancel(MapAnimator animator);

    void onAnimationEnd(MapAnimator animator);

    void onAnimationRepeat(MapAnimator animator);

    void onAnimationStart(MapAnimator animator);
}
