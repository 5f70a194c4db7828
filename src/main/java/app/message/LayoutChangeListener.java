package app.message;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lanvedor.search.SearchFragment;

/** Reveals the search screen once it is first laid out, from the point its arguments give. */
public class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final SearchFragment fragment;

    public LayoutChangeListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        if (view.isAttachedToWindow()) {
            fragment.startCircularReveal(view, fragment.getArguments(), left, top, right, bottom, 300, new DecelerateInterpolator());
        }
    }
}
