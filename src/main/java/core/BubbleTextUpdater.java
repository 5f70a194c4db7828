/*
 * Sets the fast-scroll bubble's text to the formatted date of the grid item at a scroll position,
 * reading the fragment's current cursor.
 */
package core;

import android.widget.TextView;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

import java.text.Format;
import java.util.Date;

/** Writes the month of the grid's item at a position into the fast scroller's bubble. */
public class BubbleTextUpdater {
    private final MediaGalleryFragmentBase fragment;
    private final TextView text;
    private final Format format;

    public BubbleTextUpdater(MediaGalleryFragmentBase fragment, TextView text, Format format) {
        this.fragment = fragment;
        this.text = text;
        this.format = format;
    }

    public void update(int position) {
        // Skips when no cursor is loaded yet or the position is outside 0 to mediaCount minus 1,
        // and the previous text stays.
        if (fragment.mediaCursor != null && position >= 0 && position < fragment.mediaCount) {
            MediaItem item = fragment.mediaCursor.getItem(position);
            // Only message items carry a time, so other items leave the text unchanged.
            if (item instanceof MessageItem) {
                text.setText(format.format(new Date(((MessageItem) item).message.time)));
            }
        }
    }
}
