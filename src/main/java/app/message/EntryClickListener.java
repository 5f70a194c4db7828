package app.message;

import android.view.View;

import com.lanvedor.search.views.TokenizedSearchInput;

/** A tap on the entry takes the highlight off a token. */
public class EntryClickListener implements View.OnClickListener {

    public final TokenizedSearchInput input;

    public EntryClickListener(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        TokenizedSearchInput.setFocus(input, 0);
    }
}
