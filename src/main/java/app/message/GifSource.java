package app.message;

import android.os.Handler;
import android.os.Looper;

import com.lanvedor.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** One answer of the GIF provider, loaded in the background and handed to its listener. */
public class GifSource {

    /** Told on the main thread: the GIFs, or that the provider couldn't be asked. */
    public interface Listener {
        void onLoaded(List<GifSelection> gifs);

        void onFailed();
    }

    public final String url;
    public Listener listener;

    public GifSource(String url) {
        this.url = url;
    }

    /** Asks the provider; the listener of the moment it answers gets the answer (none once detached). */
    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        Initializer.execute(() -> {
            List<GifSelection> gifs = null;
            try {
                gifs = parse(new String(SearchSession.fetch(url), StandardCharsets.UTF_8));
            } catch (IOException | JSONException failed) {
                Log.w("GIF provider " + url + ": " + failed);
            }
            List<GifSelection> answer = gifs;
            main.post(() -> {
                if (listener != null) {
                    if (answer == null) {
                        listener.onFailed();
                    } else {
                        listener.onLoaded(answer);
                    }
                }
            });
        });
    }

    static List<GifSelection> parse(String json) throws JSONException {
        JSONArray results = new JSONObject(json).getJSONArray("results");
        List<GifSelection> gifs = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject gif = results.getJSONObject(i);
            gifs.add(new GifSelection(gif.getString("id"), gif.getString("title"), gif.getString("url"),
                    gif.getInt("width"), gif.getInt("height")));
        }
        return gifs;
    }
}
