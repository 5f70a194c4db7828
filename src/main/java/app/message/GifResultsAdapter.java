/*
 * Feeds the GIF sheet's grid from one GifSource at a time. setSource unhooks the old source,
 * empties the list and starts the new one. Its answer comes back through onLoaded or onFailed,
 * which update the sheet's loading, empty and error views. Each bound cell gets its image through
 * GifCache, and a tap on it goes to the selection listener.
 */
package app.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.R;
import com.lanvedor.picker.search.GifSearchDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The GIF sheet's grid: the cells of the current source's GIFs. When the source answers, the
 * sheet's loading view goes and its empty view shows for no GIFs, its error view for a failure.
 * A tap on a cell is a pick.
 */
public class GifResultsAdapter extends GifAdapter<GifResultsAdapter.CellHolder> implements GifSource.Listener {

    public final GifSearchDialogFragment fragment;
    public final GifSelectionListener listener;
    public final GifCache gifCache;
    public final int cellSize;
    /**
     * The grid's rows. They are emptied on each source change and added to on each answer.
     */
    public final List<GifSelection> gifs = new ArrayList<>();
    public GifSource source;

    public GifResultsAdapter(GifSearchDialogFragment fragment, ChatCache chatCache, EventLogger eventLogger, SearchConfig searchConfig,
            MediaLoader mediaLoader, ResourceProvider resources, GifSelectionListener listener, GifCache gifCache, int cellSize,
            boolean compact) {
        this.fragment = fragment;
        this.listener = listener;
        this.gifCache = gifCache;
        this.cellSize = cellSize;
    }

    @Override
    public void setSource(GifSource source) {
        // Clearing the old listener makes a reply that is still in flight land nowhere, so stale
        // GIFs never join the new list.
        if (this.source != null) {
            this.source.listener = null;
        }
        this.source = source;
        gifs.clear();
        notifyDataSetChanged();
        if (source != null) {
            // The listener is set before load, so the answer posted to the main thread finds this
            // adapter.
            source.listener = this;
            source.load();
        }
    }

    @Override
    public void onLoaded(List<GifSelection> loaded) {
        // Adds to the list rather than replacing it, because emptying the list is setSource's job.
        gifs.addAll(loaded);
        notifyDataSetChanged();
        fragment.loadingView.setVisibility(View.GONE);
        // A results array of length 0 leaves the list empty, so the empty view shows.
        fragment.emptyView.setVisibility(gifs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed() {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_cell, parent, false);
        // Fixes each cell's height at cellSize, so rows stay even whatever the image size.
        cell.getLayoutParams().height = cellSize;
        return new CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        GifSelection gif = gifs.get(position);
        holder.title.setText(gif.title);
        holder.image.setContentDescription(gif.title);
        // The cache tags the view with the URL, so a recycled holder shows only the GIF it was
        // last bound to.
        gifCache.load(gif.url, holder.image);
        // The listener is set again on every bind because holders are reused across positions.
        holder.itemView.setOnClickListener(v -> listener.onGifSelected(gif));
    }

    static class CellHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        CellHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gif_cell_image);
            title = itemView.findViewById(R.id.gif_cell_title);
        }
    }
}
