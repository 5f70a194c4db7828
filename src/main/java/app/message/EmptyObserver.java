/*
 * Maps the search's empty-result flag onto the results adapter's status: true sets EMPTY, while
 * false resets the status to 0 only if it is EMPTY, so another status such as FAILED stays.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.SearchFragment;

/** Shows the no-results row while the query finds nothing. */
public class EmptyObserver implements Observer<Boolean> {

    public final SearchFragment fragment;

    public EmptyObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        SearchAdapter adapter = (SearchAdapter) fragment.resultsView.getAdapter();
        if (value) {
            adapter.setStatus(SearchAdapter.EMPTY);
        } else if (adapter.status == SearchAdapter.EMPTY) {
            adapter.setStatus(0);
        }
    }
}
