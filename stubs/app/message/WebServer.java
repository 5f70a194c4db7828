package app.message;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Stand-in for the web, which link previews fetch pages from: every site here serves, for any
 * path, a plain page whose title is made of the path's last segment and the site's name.
 * A host without a dot is no site and serves nothing.
 */
public final class WebServer {

    private WebServer() {
    }

    /** The HTML page at the address, or null when there is none. */
    public static String get(String url) {
        Uri uri = Uri.parse(url.contains("://") ? url : "http://" + url);
        String host = uri.getHost();
        if (host == null || host.indexOf('.') <= 0) {
            return null;
        }
        String site = host.toLowerCase(Locale.ROOT).replaceFirst("^www\\.", "");
        String segment = uri.getLastPathSegment();
        String title = TextUtils.isEmpty(segment) ? site
                : segment.replace('-', ' ').replace('_', ' ') + " - " + site;
        return "<html><head><title>" + TextUtils.htmlEncode(title) + "</title></head><body><h1>"
                + TextUtils.htmlEncode(title) + "</h1></body></html>";
    }
}
