/*
 * Copies the observed search type into the input's selectedType and redraws the type token; a null
 * value counts as no type, 0.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.views.TokenizedSearchInput;

/** Shows the model's type token. */
public class SearchTypeObserver implements Observer<Integer> {

    public final TokenizedSearchInput input;

    public SearchTypeObserver(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onChanged(Integer value) {
        input.selectedType = value == null ? 0 : value;
        input.refreshTypeToken();
    }
}
