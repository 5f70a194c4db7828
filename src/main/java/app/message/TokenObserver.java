/*
 * LiveData observer that redraws the search input's tokens on each change. It ignores the list it
 * receives, so refreshTokens runs whatever the value is, null or empty included.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.search.views.TokenizedSearchInput;

import java.util.List;

/** Shows the tokens the model holds. */
public class TokenObserver implements Observer<List<Object>> {

    public final TokenizedSearchInput input;

    public TokenObserver(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onChanged(List<Object> value) {
        input.refreshTokens();
    }
}
