package app.message;

import android.view.View;

import com.lanvedor.search.SearchFragment;

/** The clear button of the search clears the typed text; the tokens stay. */
public class ButtonClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public ButtonClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.setQueryText("");
    }
}
