package app.message;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.TaskExecutor;

/** Loads link previews: fetches the page of a link and reads its title. */
public class MediaLoader {

    private static final MediaLoader INSTANCE = new MediaLoader();
    private static final Map<String, LinkPreview> CACHE = new ConcurrentHashMap<>();
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern OG_TITLE = Pattern.compile("<meta\\s+property=\"og:title\"\\s+content=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    public static MediaLoader getInstance() {
        return INSTANCE;
    }

    /** The preview already fetched for the link, or null. */
    public static LinkPreview load(String url) {
        return CACHE.get(url);
    }

    /** Fetches the link's page on the task runner and hands its preview to the callback on the main thread. */
    public static void query(TaskExecutor taskRunner, ChatJid chat, String url, PreviewCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        taskRunner.execute(() -> {
            LinkPreview preview = fetch(url);
            if (preview != null) {
                CACHE.put(url, preview);
            }
            main.post(() -> callback.onResult(preview));
        });
    }

    /** The preview of the page the web serves for the link: its title and site; null without a page or title. */
    static LinkPreview fetch(String url) {
        LinkContent content = LinkContent.create(null, null, null, url);
        String page = content == null ? null : WebServer.get(content.url);
        if (page == null) {
            return null;
        }
        Matcher matcher = OG_TITLE.matcher(page);
        if (!matcher.find()) {
            matcher = TITLE.matcher(page);
            if (!matcher.find()) {
                return null;
            }
        }
        String title = Html.fromHtml(matcher.group(1).trim()).toString();
        return title.isEmpty() ? null : new LinkPreview(title, content);
    }
}
