package app.message;

import android.net.Uri;

import com.lanvedor.App;
import com.lanvedor.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A lookup session: the query it was made for (a link preview's); or the client of the GIF
 * provider, an HTTP service at the address of the gif_provider_url setting, which answers
 * "v1/trending" and "v1/search?q=" with its GIFs as JSON.
 */
public class SearchSession {

    public String query;
    public String baseUrl;

    /** A GIF search session at the provider of the setting. */
    public static SearchSession create() {
        SearchSession session = new SearchSession();
        session.baseUrl = App.get().getString(R.string.gif_provider_url);
        GifServer.start(session.baseUrl);
        return session;
    }

    /** The GIFs the provider finds for the text; more pages are not asked for. */
    public GifSource search(CharSequence text, boolean more) {
        query = text.toString();
        return new GifSource(baseUrl + "v1/search?q=" + Uri.encode(query));
    }

    /** The provider's trending GIFs, shown before anything is searched. */
    public GifSource getDefaultSource() {
        return new GifSource(baseUrl + "v1/trending");
    }

    public String getProviderName() {
        return App.get().getString(R.string.gif_provider_name);
    }

    public int getProviderId() {
        return 0;
    }

    /** The body the address answers with; IOException when it answers with an error or not at all. */
    public static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
