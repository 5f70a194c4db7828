/*
 * Mirrors an observed string into a search entry: each change is stored on the input, and then the
 * entry is redrawn.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.views.TokenizedSearchInput;

/** Shows the model's text in the entry. */
public class QueryTextObserver implements Observer<String> {

    public final TokenizedSearchInput input;

    public QueryTextObserver(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onChanged(String value) {
        // Stored before refreshEntry, so that the redraw reads the new text.
        input.queryText = value;
        input.refreshEntry();
    }
}
