/*
 * Observer that puts the latest result count into the results view's content description as a
 * plural string.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.R;
import com.lanvedor.search.SearchFragment;

/** Tells the number of results found through the grid's description. */
public class CountObserver implements Observer<Integer> {

    public final SearchFragment fragment;

    public CountObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer value) {
        // The count is passed twice: once to pick the plural form and once as its format argument.
        fragment.resultsView.setContentDescription(fragment.getResources().getQuantityString(R.plurals.search_result_count, value, value));
    }
}
