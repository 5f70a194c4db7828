/*
 * Maps the search's failure flag onto the results adapter's status: true sets FAILED, while false
 * resets the status to 0 only if it is FAILED, so another status such as EMPTY stays.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.SearchFragment;

/** Shows the failure row when a search failed. */
public class ErrorObserver implements Observer<Boolean> {

    public final SearchFragment fragment;

    public ErrorObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        SearchAdapter adapter = (SearchAdapter) fragment.resultsView.getAdapter();
        if (value) {
            adapter.setStatus(SearchAdapter.FAILED);
        } else if (adapter.status == SearchAdapter.FAILED) {
            adapter.setStatus(0);
        }
    }
}
