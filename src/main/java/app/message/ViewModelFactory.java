package app.message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanvedor.search.SearchFragment;

/** Makes the search screen's model, which searches the fragment's store. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final SearchFragment fragment;
    public final SearchHelper helper;

    public ViewModelFactory(SearchFragment fragment, SearchHelper helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        SearchViewModel model = new SearchViewModel();
        model.store = fragment.searchStore;
        return type.cast(model);
    }
}
