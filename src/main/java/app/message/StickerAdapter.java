/*
 * Binds the sticker search grid from the adapter's own copy of the sticker list: each cell is
 * inflated from sticker_cell and shows the sticker's drawable, found by id through StickerManager,
 * with its title as content description. A tap reports the sticker to the StickerSearchListener.
 * submitList only swaps the copy and redraws nothing, so callers must follow it with notifyChanged
 * for the grid to rebind.
 */
package app.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.R;

import java.util.ArrayList;
import java.util.List;

/** The sticker sheet's grid: each sticker's image; a tap is a pick. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {

    public final Context context;
    public final ContactInfo chatInfo;
    public final StickerSearchListener listener;
    public List<StickerItem> stickers;

    public StickerAdapter(List<StickerItem> stickers, Context context, ContactInfo chatInfo, ResourceProvider resources,
            StickerSearchListener listener) {
        // Copied so that later changes to the caller's list do not change what the grid counts and
        // binds until submitList is called.
        this.stickers = new ArrayList<>(stickers);
        this.context = context;
        this.chatInfo = chatInfo;
        this.listener = listener;
    }

    public void submitList(List<StickerItem> list) {
        stickers = new ArrayList<>(list);
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(context).inflate(R.layout.sticker_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        StickerItem sticker = stickers.get(position);
        // The cast requires the sticker_cell layout's root view to be an ImageView; any other root
        // throws ClassCastException here.
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(StickerManager.getInstance().imageOf(context, sticker.id));
        image.setContentDescription(sticker.title);
        // The lambda captures the sticker bound now, so a recycled holder reports the sticker of
        // its latest bind.
        image.setOnClickListener(v -> listener.onStickerSelected(sticker));
    }

    static class StickerHolder extends RecyclerView.ViewHolder {

        StickerHolder(View itemView) {
            super(itemView);
        }
    }
}
