package app.message;

import androidx.lifecycle.Observer;

/** Runs the search on each change of the query. */
public class StateChangeObserver implements Observer<Integer> {

    public final SearchViewModel model;

    public StateChangeObserver(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public void onChanged(Integer value) {
        model.search();
    }
}
