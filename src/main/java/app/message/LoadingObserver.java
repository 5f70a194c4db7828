/*
 * Reacts to a loading flag from LiveData by switching the status of the SearchAdapter on the
 * fragment's results list.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.SearchFragment;

/** Shows the searching row while a search with nothing shown yet runs. */
public class LoadingObserver implements Observer<Boolean> {

    public final SearchFragment fragment;

    public LoadingObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        SearchAdapter adapter = (SearchAdapter) fragment.resultsView.getAdapter();
        if (value && adapter.results.isEmpty()) {
            adapter.setStatus(SearchAdapter.SEARCHING);
        } else if (!value && adapter.status == SearchAdapter.SEARCHING) {
            adapter.setStatus(0);
        }
    }
}
