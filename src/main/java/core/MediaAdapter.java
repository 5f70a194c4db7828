/*
 * Binds the fragment's media cursor to grid tiles. Each tile view comes from the fragment at the
 * fragment's thumbSize height, is bound to its cursor item, loads a thumbnail when a loader
 * exists, and shows the fragment's selection state. Taps and long presses go back to the fragment
 * with the item.
 */
package core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

/** The tiles of a media grid: tap and long press go to the fragment, which keeps the selection. */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    private final MediaGalleryFragmentBase fragment;

    public MediaAdapter(MediaGalleryFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Zero until a cursor is loaded, and after that the count stored by the load rather than
        // the cursor's live count.
        return fragment.mediaCursor == null ? 0 : fragment.mediaCount;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbnailView view = fragment.createThumbnailLoader();
        // Tiles fill the width and take the fragment's thumbSize as their height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.thumbSize));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThumbnailView view = (ThumbnailView) holder.itemView;
        MediaItem item = fragment.mediaCursor.getItem(position);
        // The tile gets the placeholder drawable before any thumbnail load starts.
        view.bind(item, fragment.placeholderDrawable);
        if (fragment.thumbnailLoader != null) {
            fragment.thumbnailLoader.load(view, view.getUri(), fragment.thumbSize);
        }
        // The checked state is set on every bind because holders are reused for other positions.
        view.setChecked(fragment.isSelected(position));
        view.setOnClickListener(v -> fragment.onItemClicked(item, view));
        view.setOnLongClickListener(v -> fragment.onItemLongClicked(item, view));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ThumbnailView view) {
            super(view);
        }
    }
}
