/*
 * Wraps a float ValueAnimator and passes its callbacks on to this class's own listener types,
 * handing over itself rather than the platform animator. Each frame stores the value in
 * animatedValue before the update listeners run, so they read it there. start sets running, and a
 * cancel or an end clears it.
 */
package app.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * A float animation on the main thread. Listeners removed during a cancel get no end, as with
 * ValueAnimator.
 */
public class MapAnimator {
    public float animatedValue;
    public boolean running;
    private final ValueAnimator animator;
    private final ArrayList<MapAnimatorListener> listeners = new ArrayList<>();
    private final ArrayList<MapAnimatorUpdateListener> updateListeners = new ArrayList<>();

    /**
     * The constructor is private so instances come only from ofFloat. animatedValue starts at
     * from, so it holds a value before the first frame.
     */
    private MapAnimator(float from, float to) {
        animatedValue = from;
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(animation -> {
            animatedValue = (Float) animation.getAnimatedValue();
            // Each loop walks a copy, so a listener can add or remove listeners during a callback
            // without a ConcurrentModificationException. Such changes take effect from the next
            // callback.
            for (MapAnimatorUpdateListener listener : new ArrayList<>(updateListeners)) {
                listener.onAnimationUpdate(this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (MapAnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationStart(MapAnimator.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cleared before the listeners are told, so they already see the animator as
                // stopped.
                running = false;
                for (MapAnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationCancel(MapAnimator.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                for (MapAnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(MapAnimator.this);
                }
            }
        });
    }

    public static MapAnimator ofFloat(float from, float to) {
        return new MapAnimator(from, to);
    }

    public void addListener(MapAnimatorListener listener) {
        listeners.add(listener);
    }

    public void addUpdateListener(MapAnimatorUpdateListener listener) {
        updateListeners.add(listener);
    }

    public void removeAllListeners() {
        // A clear during a callback does not stop the loop in progress, because that loop walks
        // its own copy.
        listeners.clear();
        updateListeners.clear();
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void start() {
        // Set before the platform start, so anything the start triggers already sees running as
        // true.
        running = true;
        animator.start();
    }

    public void cancel() {
        // Cancelling a started animation fires cancel and then end, and both clear running.
        // Cancelling one that never started does nothing.
        animator.cancel();
    }
}
