package app.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanvedor.App;
import com.lanvedor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The app's stickers and their search: res/raw/stickers lists each sticker ("id: title: tags"),
 * res/raw/sticker_keywords the tags of each word ("word: tags"). A typed word finds the tags of
 * every keyword that begins with it.
 */
public class StickerManager {

    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    /** The stickers of the app's set, in the file's order. */
    public List<StickerItem> getStickers(Context context) {
        List<StickerItem> stickers = new ArrayList<>();
        for (String[] line : read(context, R.raw.stickers)) {
            String[] names = line[2].trim().split("\\s+");
            StickerTag[] tags = new StickerTag[names.length];
            for (int i = 0; i < names.length; i++) {
                tags[i] = new StickerTag(names[i]);
            }
            stickers.add(new StickerItem(line[0].trim(), line[1].trim(), new StickerMetadata(tags)));
        }
        return stickers;
    }

    /** The drawable of the sticker's image. */
    public int imageOf(Context context, String id) {
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }

    /** The tags of the text's words, without repeats: every word adds the tags of the keywords it begins. */
    public List<StickerTag> tagsFor(Context context, CharSequence text) {
        Set<StickerTag> tags = new LinkedHashSet<>();
        List<String[]> keywords = read(context, R.raw.sticker_keywords);
        for (String word : text.toString().toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            for (String[] keyword : keywords) {
                if (!word.isEmpty() && keyword[0].trim().startsWith(word)) {
                    for (String tag : keyword[1].trim().split("\\s+")) {
                        tags.add(new StickerTag(tag));
                    }
                }
            }
        }
        return new ArrayList<>(tags);
    }

    /** Looks the text's tags up in the background and tells the listener on the main thread. */
    public void findTags(CharSequence text, StickerTagListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String words = text.toString();
        Initializer.execute(() -> {
            StickerTagUpdate update = new StickerTagUpdate(tagsFor(App.get(), words));
            main.post(() -> listener.onTagsUpdated(update));
        });
    }

    /** The ':'-separated fields of the raw file's lines, blank lines and '#' comments left out. */
    private static List<String[]> read(Context context, int raw) {
        List<String[]> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(raw), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    lines.add(line.split(":"));
                }
            }
        } catch (IOException failed) {
            throw new UncheckedIOException(failed);
        }
        return lines;
    }
}
