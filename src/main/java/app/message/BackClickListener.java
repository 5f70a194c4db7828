/*
 * A click listener that first hides the soft keyboard from the clicked view, then pops the
 * fragment manager's back stack to leave the search.
 */
package app.message;

import android.view.View;

import com.lanvedor.search.SearchFragment;

/** The toolbar's back arrow closes the search. */
public class BackClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public BackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewTracker.getInstance().hideKeyboard(view);
        fragment.requireFragmentManager().popBackStack();
    }
}
