package app.message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/**
 * What the search looks for: the text, the media type and the contact; and what it found. Each
 * change of the query bumps searchState, whose observer runs the search while the model is
 * active; only the latest search posts its results.
 */
public class SearchViewModel extends ViewModel {

    /** The type tokens: GIFs and stickers are the media of those kinds, links the texts with one. */
    public static final int TYPE_GIFS = 1;
    public static final int TYPE_STICKERS = 2;
    public static final int TYPE_LINKS = 3;

    public final MutableLiveData<UserJid> contact = new MutableLiveData<>();
    public final MutableLiveData<Integer> searchType = new MutableLiveData<>();
    public final MutableLiveData<String> queryText = new MutableLiveData<>();
    /** The active tokens: the type (an Integer) and the contact, in that order. */
    public final MutableLiveData<List<Object>> tokens = new MutableLiveData<>();
    /** The number of the query's last change. */
    public final MutableLiveData<Integer> searchState = new MutableLiveData<>();
    public final MutableLiveData<List<SearchResult>> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> error = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    public SearchStore store = SearchStore.getInstance();
    private boolean active;
    private int generation;

    public int getSearchType() {
        Integer type = searchType.getValue();
        return type == null ? 0 : type;
    }

    public String getQueryText() {
        String text = queryText.getValue();
        return text == null ? "" : text;
    }

    public void setSearchType(int type) {
        searchType.setValue(type);
        changed();
    }

    public void setContact(UserJid jid) {
        contact.setValue(jid);
        changed();
    }

    public void setQueryText(String text) {
        if (!text.equals(queryText.getValue())) {
            queryText.setValue(text);
            changed();
        }
    }

    /** Back to an empty query with no tokens. */
    public void reset() {
        queryText.setValue("");
        searchType.setValue(0);
        contact.setValue(null);
        changed();
    }

    /** An active model searches on every change of the query, and at once when it turns active. */
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            changed();
        }
    }

    private void changed() {
        List<Object> list = new ArrayList<>();
        if (getSearchType() != 0) {
            list.add(getSearchType());
        }
        if (contact.getValue() != null) {
            list.add(contact.getValue());
        }
        tokens.setValue(list);
        searchState.setValue(++generation);
    }

    /** Runs the current query over the database in the background, unless the model is inactive. */
    public void search() {
        if (!active) {
            return;
        }
        int search = generation;
        String text = getQueryText().trim();
        int type = getSearchType();
        UserJid jid = contact.getValue();
        loading.setValue(true);
        Initializer.execute(() -> {
            List<SearchResult> found = null;
            try {
                found = store.search(text, type, jid);
            } catch (RuntimeException failed) {
                com.lanvedor.util.Log.e(failed);
            }
            if (search == generation) {
                if (found == null) {
                    error.postValue(true);
                } else {
                    results.postValue(found);
                }
                loading.postValue(false);
            }
        });
    }

    /** True when the query asks for something: text or a token. */
    public boolean hasQuery() {
        return !getQueryText().trim().isEmpty() || getSearchType() != 0 || contact.getValue() != null;
    }
}
