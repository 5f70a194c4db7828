/*
 * Observer that copies each contact value the model sends into the search input, then redraws the
 * input's contact token from it.
 */
package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.jid.UserJid;
import com.lanvedor.search.views.TokenizedSearchInput;

/** Shows the model's contact token. */
public class ContactObserver implements Observer<UserJid> {

    public final TokenizedSearchInput input;

    public ContactObserver(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onChanged(UserJid value) {
        input.contact = value;
        input.refreshContactToken();
    }
}
