package core;

import app.message.Jid2;

/**
 * Stand-in for the server-driven flags of the gallery search: search is on and its result limit
 * is 5. The chat's search starts empty.
 */
public class SearchFeature {

    private static final SearchFeature INSTANCE = new SearchFeature();

    public static SearchFeature getInstance() {
        return INSTANCE;
    }

    public static MediaChange getSearchTerm(Jid2 jid) {
        return new MediaChange();
    }

    public boolean isEnabled() {
        return true;
    }

    public long getMaxCount() {
        return 5;
    }
}
