/*
 * When the reveal animation ends, gives the search entry the focus and asks the input method
 * manager to show the keyboard for it.
 */
package app.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lanvedor.search.SearchFragment;

/** Once the search screen is revealed, its entry takes the focus and the keyboard. */
public class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final SearchFragment fragment;

    public RevealAnimatorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the fragment has no view when the animation ends, the focus and keyboard steps are
        // skipped, since the entry belongs to that view.
        if (fragment.getView() != null) {
            fragment.searchInput.entry.requestFocus();
            InputMethodManager manager = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline to show the keyboard.
            manager.showSoftInput(fragment.searchInput.entry, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
