package app.message;

import android.view.View;

/** Told of a swipe-dismiss drag: its state, how far it went, and the dismiss. */
public interface DismissCallback {

    void onDragStateChanged(int state);

    void onDismiss(View view);

    void onDragProgress(View view, float fraction);
}
