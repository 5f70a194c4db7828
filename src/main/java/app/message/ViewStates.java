package app.message;

import android.view.View;

/** View states that show: a disabled view is dimmed. */
public final class ViewStates {

    private ViewStates() {
    }

    public static void setViewEnabled(View view, boolean enabled, boolean animate) {
        view.setEnabled(enabled);
        float alpha = enabled ? 1f : .5f;
        if (animate) {
            view.animate().alpha(alpha).setDuration(150);
        } else {
            view.setAlpha(alpha);
        }
    }
}
