/*
 * Lists the search results, followed by at most one status row whose view type is the status code
 * itself. getItemCount and getItemViewType treat the position just past the results as that row
 * when status is nonzero. onCreateViewHolder picks a holder and layout by view type, and
 * onBindViewHolder fills it and wires taps to open. setResults brings in results and setStatus the
 * status; each change redraws the whole list.
 */
package app.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.Conversation;
import com.lanvedor.R;
import com.lanvedor.jid.UserJid;
import com.lanvedor.search.IteratingPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The global search's rows: section headers, chats, messages, contacts, type tokens to pick, media
 * cells, and one status row (searching, no results, failed). A chat, message or media row opens
 * its chat; a contact row makes the contact the contact token, a type row the type token.
 */
public class SearchAdapter extends RecyclerView.Adapter<PlayableHolder> {

    /**
     * These codes are returned as view types for the status row. onCreateViewHolder gives them the
     * search_row layout as long as they differ from SearchStore.MEDIA and HEADER.
     */
    public static final int SEARCHING = 11;
    public static final int EMPTY = 12;
    public static final int FAILED = 13;

    public final FragmentActivity activity;
    public final SearchViewModel viewModel;
    public final SearchHelper searchHelper;
    public final ContactStore contactStore;
    /**
     * Starts empty so the counts and view types work before the first setResults; after that it is
     * replaced, never edited in place here.
     */
    public List<SearchResult> results = new ArrayList<>();
    /** The status row's view type, or 0 for none. */
    public int status;
    public boolean loading;

    public SearchAdapter(SharedState sharedState, FragmentActivity activity, SearchStore searchStore, Lifecycle lifecycle,
            ContactManager contactManager, UserPrefs userPrefs, JidHelper jidHelper, ContactLoader contactLoader,
            EmojiCache emojiCache, ResourceProvider resourceProvider, UiScheduler uiScheduler, ThumbnailLoader thumbnailLoader,
            MessageFormatter messageFormatter, MediaDownloader mediaDownloader, SendQueue sendQueue, PermissionHelper permissionHelper,
            ContactsHelper contactsHelper, PaymentAmountFormatter paymentAmountFormatter, ChatCache chatCache, ChatPresence chatPresence,
            MediaPicker mediaPicker, ContactStore contactStore, ConfigStore configStore, SearchHelper searchHelper,
            NameResolver nameResolver, SearchViewModel viewModel, ResourceCache resourceCache, IteratingPlayer player) {
        this.activity = activity;
        this.contactStore = contactStore;
        this.searchHelper = searchHelper;
        this.viewModel = viewModel;
    }

    public void setResults(List<SearchResult> results) {
        this.results = results;
        // notifyDataSetChanged rebinds every visible row, the status row included.
        notifyDataSetChanged();
    }

    /** Shows the status row of the view type (0: none). */
    public void setStatus(int status) {
        // An unchanged status skips the redraw, so calling this repeatedly with the same code
        // costs nothing.
        if (this.status != status) {
            this.status = status;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 results with status SEARCHING give 6 items; with status 0 they give 5.
        return results.size() + (status != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 results and status EMPTY, position 5 returns 12. This method is only
        // asked about positions below getItemCount, so status is nonzero whenever it is returned.
        return position < results.size() ? results.get(position).viewType : status;
    }

    @Override
    public PlayableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only MEDIA gets a media cell. Headers and every other type, status rows included, get a
        // RowHolder, with the header layout or the row layout.
        if (viewType == SearchStore.MEDIA) {
            return new MediaHolder(inflater.inflate(R.layout.search_cell, parent, false));
        }
        return new RowHolder(inflater.inflate(viewType == SearchStore.HEADER ? R.layout.search_header : R.layout.search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayableHolder holder, int position) {
        // The status row. Its view type is never MEDIA here, so the cast to RowHolder holds. EMPTY
        // has no branch of its own: any status other than SEARCHING and FAILED shows a no-results
        // text.
        if (position >= results.size()) {
            // Trimmed, so a query of only spaces counts as empty and gets the plain no-results
            // text without the query.
            String query = viewModel.getQueryText().trim();
            ((RowHolder) holder).bind(status == SEARCHING ? activity.getString(R.string.search_searching)
                    : status == FAILED ? activity.getString(R.string.search_failed)
                    : query.isEmpty() ? activity.getString(R.string.search_no_results_plain)
                    : activity.getString(R.string.search_no_results, query), null);
            // A recycled holder may still carry a result row's listener; clearing it leaves taps
            // on the status row without effect.
            holder.itemView.setOnClickListener(null);
            return;
        }
        SearchResult result = results.get(position);
        // MediaHolder is only created for MEDIA, so every other result binds its title and
        // subtitle through RowHolder.
        if (holder instanceof MediaHolder) {
            ((MediaHolder) holder).bind(result, searchHelper);
        } else {
            ((RowHolder) holder).bind(result.title, result.subtitle);
        }
        // Headers get no listener, which also clears one left by recycling. Each other row's
        // lambda captures its own result, so a reused holder opens the right one.
        holder.itemView.setOnClickListener(result.viewType == SearchStore.HEADER ? null : v -> open(result));
    }

    /** What a tap on the row does. */
    public void open(SearchResult result) {
        // TYPE rows set the search type. CONTACT rows set the contact and clear the typed text,
        // and their jid must be a UserJid or the cast throws. Every other view type opens the
        // conversation for the result's jid.
        if (result.viewType == SearchStore.TYPE) {
            viewModel.setSearchType(result.type);
        } else if (result.viewType == SearchStore.CONTACT) {
            viewModel.setContact((UserJid) result.jid);
            viewModel.setQueryText("");
        } else {
            activity.startActivity(Conversation.createIntent(activity, contactStore.getContact(result.jid)));
        }
    }

    /** A full-width row: a title and an optional subtitle. */
    static class RowHolder extends PlayableHolder {

        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            // If the inflated layout has no subtitle view, findViewById returns null; bind checks
            // for that and sets only the title.
            title = itemView.findViewById(R.id.search_row_title);
            subtitle = itemView.findViewById(R.id.search_row_subtitle);
        }

        void bind(String text, String secondary) {
            title.setText(text);
            if (subtitle != null) {
                subtitle.setText(secondary);
                // A null or empty subtitle hides the view; status rows pass null, so they show the
                // title alone.
                subtitle.setVisibility(TextUtils.isEmpty(secondary) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** A media cell: the thumbnail and its title; the playing cell is marked and fully lit. */
    static class MediaHolder extends PlayableHolder {

        final ImageView image;
        final TextView title;
        final View playing;

        MediaHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.search_cell_image);
            title = itemView.findViewById(R.id.search_cell_title);
            playing = itemView.findViewById(R.id.search_cell_playing);
            // Cells start unmarked and dimmed until the player marks one as playing.
            setPlaying(false);
        }

        void bind(SearchResult result, SearchHelper helper) {
            title.setText(result.title);
            // Reset on every bind, because a recycled cell may still be marked playing for another
            // result.
            setPlaying(false);
            // The helper sets sticker images directly and loads GIF previews through the cache;
            // after release, GIF loads are skipped and the image keeps what it showed.
            helper.loadThumbnail(result, image);
        }

        @Override
        public void setPlaying(boolean on) {
            // INVISIBLE keeps the marker's space, unlike GONE, so the cell's layout does not shift
            // when playback toggles.
            playing.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
            // Idle cells draw their thumbnail at 60% opacity, the playing cell at full opacity.
            image.setAlpha(on ? 1f : .6f);
        }

        @Override
        public boolean isPlayable() {
            // Every media cell reports itself as playable.
            return true;
        }
    }
}
