package app.message;

import android.net.Uri;

/** What a link preview shows of a web address: the address and its site. */
public class LinkContent {

    public final String url;
    public final String site;

    public LinkContent(String url, String site) {
        this.url = url;
        this.site = site;
    }

    /** The content of a web address, or null when the text names no site. */
    public static LinkContent create(MessageSettings settings, ContactStore contacts, ResourceProvider resources, String url) {
        String match = TextMatcher.match(url);
        if (match == null) {
            return null;
        }
        String host = Uri.parse(match.contains("://") ? match : "http://" + match).getHost();
        return host == null ? null : new LinkContent(match, host);
    }
}
