/*
 * Adapter for a list tab of the gallery. It loads the chat's messages that match its SQL condition
 * and the optional search query on the Initializer executor, then swaps in the list on the
 * fragment's handler and shows either the empty view or the list. The chat comes from the activity
 * intent's jid extra. The selection lives in the host activity, which must implement
 * MediaSelectionListener.
 */
package core;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.Initializer;
import app.message.Jid2;
import app.message.MessageInfo;

import com.lanvedor.R;
import com.lanvedor.gallery.MediaGalleryFragmentBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A list tab of the gallery: the chat's messages that a condition picks, filtered by the
 * search. Long press starts the selection, a tap while selecting adds or removes the row.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    private final MediaGalleryFragmentBase fragment;
    private final String condition;
    private List<MessageItem> items = new ArrayList<>();
    /**
     * The last query passed to load; null means no filter.
     */
    public String query;

    public MessageListAdapter(MediaGalleryFragmentBase fragment, String condition) {
        this.fragment = fragment;
        this.condition = condition;
        // Loading starts in the constructor, so the fragment's activity, handler and views must
        // already be set.
        load(null);
    }

    /** Loads the rows that hold the query (all for null) in the background, then shows them. */
    public void load(String query) {
        this.query = query;
        // The chat is read from the intent on the calling thread, before the background work
        // starts.
        Jid2 chat = Jid2.fromString(fragment.getActivity().getIntent().getStringExtra("jid"));
        Initializer.execute(() -> {
            List<MessageItem> loaded = MessageRepository.getInstance().list(chat, condition, query);
            fragment.handler.post(() -> {
                // The list is replaced only on the handler thread, so binding never sees it
                // half-changed.
                items = loaded;
                notifyDataSetChanged();
                // The empty view and the list are shown in turn, never both.
                fragment.emptyView.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.recyclerView.setVisibility(loaded.isEmpty() ? View.GONE : View.VISIBLE);
            });
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageItem item = items.get(position);
        MessageInfo message = item.message;
        // The cast fails unless the hosting activity implements MediaSelectionListener.
        MediaSelectionListener host = (MediaSelectionListener) fragment.getActivity();
        // The title falls back from the media name to the file name to the message text; for
        // example a null or empty name with path a/b.jpg shows b.jpg.
        holder.title.setText(item.name != null && !item.name.isEmpty() ? item.name : item.filePath != null ? new File(item.filePath).getName() : message.getText());
        holder.date.setText(DateUtils.formatDateTime(holder.itemView.getContext(), message.time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        holder.itemView.setActivated(host.isMessageSelected(message));
        holder.itemView.setOnClickListener(v -> {
            // A tap does nothing unless a selection is active.
            if (host.isSelectionActive()) {
                host.toggleSelection(message);
                // The holder's adapter position is read at click time, because the bound position
                // may have shifted since binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (host.isSelectionActive()) {
                host.toggleSelection(message);
            } else {
                host.startSelection(message);
            }
            // The row is redrawn in both cases, so its activated state follows the selection.
            notifyItemChanged(holder.getAdapterPosition());
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.gallery_row_title);
            date = view.findViewById(R.id.gallery_row_date);
        }
    }
}
