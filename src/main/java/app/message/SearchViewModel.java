package app.message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvedor.jid.UserJid;

/** What the search looks for: the text, the media type and the contact. */
public class SearchViewModel extends ViewModel {

    public final MutableLiveData<UserJid> contact = new MutableLiveData<>();
    public final MutableLiveData<Integer> searchType = new MutableLiveData<>();
    public final MutableLiveData<String> queryText = new MutableLiveData<>();

    public int getSearchType() {
        Integer type = searchType.getValue();
        return type == null ? 0 : type;
    }

    public void setSearchType(int type) {
        searchType.setValue(type);
    }

    public void setContact(UserJid jid) {
        contact.setValue(jid);
    }

    public void setQueryText(String text) {
        queryText.setValue(text);
    }
}
