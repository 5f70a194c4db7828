/*
 * LiveData observer that hands each new result list to the search adapter.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.SearchFragment;

import java.util.List;

/** Shows the results in the grid. */
public class ResultsObserver implements Observer<List<SearchResult>> {

    public final SearchFragment fragment;
    public final SearchAdapter adapter;

    public ResultsObserver(SearchFragment fragment, SearchAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<SearchResult> value) {
        // setResults keeps this list object as it is and redraws every row.
        adapter.setResults(value);
    }
}
