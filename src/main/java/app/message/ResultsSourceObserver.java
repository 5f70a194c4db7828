/*
 * On each new result list, counts the rows that are neither section headers nor type tokens. It
 * then publishes the count to the view model, clears the error flag and sets the empty state.
 */
package app.message;

import androidx.lifecycle.Observer;

import java.util.List;

/** Derives the count of the results found and whether the query found nothing. */
public class ResultsSourceObserver implements Observer<List<SearchResult>> {

    public final SearchViewModel model;

    public ResultsSourceObserver(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public void onChanged(List<SearchResult> value) {
        int found = 0;
        for (SearchResult result : value) {
            // Example: HEADER, chat, message, TYPE gives found = 2.
            found += result.viewType == SearchStore.HEADER || result.viewType == SearchStore.TYPE ? 0 : 1;
        }
        model.error.setValue(false);
        model.count.setValue(found);
        // The empty state needs both zero matches and a query, so a blank search with no rows
        // shows no empty state.
        model.emptyState.setValue(found == 0 && model.hasQuery());
    }
}
