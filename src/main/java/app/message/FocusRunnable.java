package app.message;

import com.lanvedor.search.views.TokenizedSearchInput;

/** Gives the focus back to the search entry once a token is removed. */
public class FocusRunnable implements Runnable {

    public final TokenizedSearchInput input;

    public FocusRunnable(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void run() {
        TokenizedSearchInput.setFocus(input, 0);
        input.entry.requestFocus();
    }
}
