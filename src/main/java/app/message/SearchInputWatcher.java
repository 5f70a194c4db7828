package app.message;

import com.lanvedor.search.views.TokenizedSearchInput;

/** Joins a search entry to the token input that holds it. */
public class SearchInputWatcher extends TextWatcherCallback {

    public final TokenizedSearchInput input;

    public SearchInputWatcher(TokenizedSearchInput input) {
        this.input = input;
    }
}
