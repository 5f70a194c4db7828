/*
 * Click handler for a search input's contact token. It sets the contact in the input's view model
 * to null, then calls the input's static setFocus with 0.
 */
package app.message;

import android.view.View;

import com.lanvedor.search.views.TokenizedSearchInput;

/** A tap on the contact token removes it. */
public class ContactCheckBoxListener implements View.OnClickListener {

    public final TokenizedSearchInput input;

    public ContactCheckBoxListener(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.viewModel.setContact(null);
        TokenizedSearchInput.setFocus(input, 0);
    }
}
