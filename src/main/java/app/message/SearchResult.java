package app.message;

/**
 * One row of the search results: its view type (SearchAdapter's), its texts, and what a tap opens
 * or selects: a chat, a contact, a type token; media rows carry their kind and address.
 */
public class SearchResult {

    public final int viewType;
    public final String title;
    public final String subtitle;
    public final Jid2 jid;
    public int type;
    public int mediaType;
    public String url;

    public SearchResult(int viewType, String title, String subtitle, Jid2 jid) {
        this.viewType = viewType;
        this.title = title;
        this.subtitle = subtitle;
        this.jid = jid;
    }
}
