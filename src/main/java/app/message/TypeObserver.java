package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.R;
import com.lanvedor.search.SearchFragment;

/** The entry's hint names the type the search is narrowed to. */
public class TypeObserver implements Observer<Integer> {

    public final SearchFragment fragment;

    public TypeObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer value) {
        fragment.searchInput.entry.setHint(value == null || value == 0 ? fragment.getString(R.string.global_search_hint)
                : fragment.getString(R.string.global_search_type_hint, SearchStore.typeName(value)));
    }
}
