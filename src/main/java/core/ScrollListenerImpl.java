package core;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.gallery.MediaGalleryActivity;

/** The gallery's grid scrolling; the app bar follows it through the layout's behaviour. */
public class ScrollListenerImpl extends RecyclerView.OnScrollListener {

    public ScrollListenerImpl(MediaGalleryActivity activity) {
    }
}
