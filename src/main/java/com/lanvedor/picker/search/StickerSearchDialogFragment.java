/*
 * Bottom-sheet sticker search that shows the controller's stickers in a grid, narrowed by a tag
 * set. setStickers replaces the source list and onTagsUpdated replaces allowedTags; both go
 * through filterStickers. When allowedTags is null it copies the whole list; otherwise it keeps
 * stickers sharing any tag with the set. onCreateView derives the column count from the container
 * width, builds the adapter once from searchController, and logs a search-open event. Selections
 * are handed to the controller and logged.
 */
package com.lanvedor.picker.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.WaEditText;
import com.lanvedor.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.message.EventLogger;
import app.message.Initializer;
import app.message.LayoutListener;
import app.message.GridScrollListener;
import app.message.PickerController;
import app.message.Preconditions;
import app.message.ResourceProvider;
import app.message.SearchOpenEvent;
import app.message.StickerAdapter;
import app.message.StickerCancelListener;
import app.message.StickerClickListener;
import app.message.StickerItem;
import app.message.StickerManager;
import app.message.StickerMetadata;
import app.message.StickerRecyclerScroll;
import app.message.StickerScrollListener;
import app.message.StickerSearchListener;
import app.message.StickerSelectEvent;
import app.message.StickerTag;
import app.message.StickerTagListener;
import app.message.StickerTagUpdate;
import app.message.StickerTextWatcher;

public class StickerSearchDialogFragment extends PickerSearchDialogFragment implements StickerSearchListener, StickerTagListener {

    /**
     * Span count computed as parentWidth / itemWidth. It stays 0 when onCreateView gets no
     * container, and the grid then falls back to one span.
     */
    public int columnCount;

    public int itemWidth;

    public int itemSpacing;

    public int gridPadding;

    public int parentWidth;

    /**
     * Null until filterStickers first runs; refreshStickerList treats null the same as empty.
     */
    public List<StickerItem> filteredStickers;

    public WaEditText searchInput;

    public String query;

    public StickerAdapter stickerAdapter;

    public GridLayoutManager layoutManager;

    /**
     * Null means no tag filter; otherwise it holds exactly the tags from the latest update.
     */
    public HashSet<StickerTag> allowedTags;

    /**
     * Unfiltered source. It is never null, because the constructor and setStickers substitute an
     * empty list.
     */
    public List<StickerItem> stickers;

    public View emptyView;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public RecyclerView recyclerView;

    public final GridScrollListener scrollListener;

    public final StickerManager stickerManager;

    public final EventLogger eventLogger;

    public final ResourceProvider stringResolver;

    @Override
    public void onTagsUpdated(StickerTagUpdate update) {
        // The set is rebuilt on each update, so earlier tags do not carry over. An update with no
        // tags gives an empty set, which filters out every sticker, unlike a null set, which keeps
        // them all.
        this.allowedTags = new HashSet<>(update.tags.size());
        for (int i = 0; i < update.tags.size(); i++) {
            this.allowedTags.add(update.tags.get(i));
        }
        refreshStickerList();
    }

    @Override
    public void onStickerSelected(StickerItem sticker) {
        PickerController controller = this.searchController;
        if (controller != null) {
            controller.selectSticker(sticker);
            StickerSelectEvent event = new StickerSelectEvent();
            event.origin = 1;
            // isThirdParty is the negation of isFirstParty. The event is logged only when a
            // controller took the selection.
            event.isThirdParty = !sticker.isFirstParty();
            this.eventLogger.logEvent(event, 1);
            EventLogger.tagEvent(event, "");
        }
    }

    /**
     * The listeners are created once, so the instance added in onCreateView is the same one
     * removed in onDestroyView.
     */
    public StickerSearchDialogFragment() {
        Initializer.getInstance();
        this.eventLogger = EventLogger.getInstance();
        this.stringResolver = ResourceProvider.getInstance();
        this.stickerManager = StickerManager.getInstance();
        this.stickers = new ArrayList();
        this.layoutListener = new LayoutListener(this);
        this.scrollListener = new StickerScrollListener(this);
    }

    /**
     * Example: with allowedTags {A}, a sticker tagged [B, A] is added once because of the break,
     * and a sticker with null metadata or null tags is dropped. With no tag set the result is a
     * new copy of stickers, so later changes to that list do not show until the next filter.
     */
    public final void filterStickers() {
        if (this.allowedTags == null) {
            this.filteredStickers = new ArrayList(this.stickers);
            return;
        }
        // Keep only stickers carrying at least one of the allowed tags
        List<StickerItem> list = new ArrayList<>();
        for (StickerItem sticker : this.stickers) {
            StickerMetadata metadata = sticker.metadata;
            if (metadata != null) {
                StickerTag[] tags = metadata.tags;
                if (tags != null) {
                    for (StickerTag stickerTag : tags) {
                        if (this.allowedTags.contains(stickerTag)) {
                            list.add(sticker);
                            break;
                        }
                    }
                }
            }
        }
        this.filteredStickers = list;
    }

    /**
     * Filters, pushes the result to the adapter when one exists, and shows the empty view for a
     * null or empty result. It writes to emptyView, so it needs the view to have been created.
     */
    public final void refreshStickerList() {
        filterStickers();
        StickerAdapter adapter = this.stickerAdapter;
        if (adapter != null) {
            adapter.submitList(this.filteredStickers);
            this.stickerAdapter.notifyChanged();
        }
        List<StickerItem> list = this.filteredStickers;
        if (list == null || list.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        this.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.searchInput.showKeyboard(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // The context must be present here, since it sizes the cells and builds the layout
        // manager.
        Preconditions.assertNotNull(context);
        View rootView = inflater.inflate(R.layout.sticker_search_dialog, container, false);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.sticker_cell_size);
        this.emptyView = rootView.findViewById(R.id.search_no_results);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.search_grid);
        // Example: a 1080 px container with 270 px cells gives 4 columns, and 1000 px gives 3 by
        // integer division. When the count changes and a manager from an earlier creation exists,
        // that manager is updated and the adapter notified, even though a new manager is built
        // just below.
        if (container != null) {
            this.parentWidth = container.getWidth();
            int newColumnCount = this.parentWidth / this.itemWidth;
            if (this.columnCount != newColumnCount) {
                this.columnCount = newColumnCount;
                GridLayoutManager gridLayoutManager = this.layoutManager;
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(newColumnCount);
                    StickerAdapter adapter = this.stickerAdapter;
                    if (adapter != null) {
                        adapter.notifyChanged();
                    }
                }
            }
        }
        // A zero count falls back to one span. This happens with no container, or with a container
        // narrower than one cell, e.g. 200 / 270 = 0.
        int spanCount = this.columnCount;
        if (spanCount <= 0) {
            spanCount = 1;
        }
        this.layoutManager = new GridLayoutManager(context, spanCount);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // scrollListener is added as an item decoration; the actual scroll listener is the
        // StickerRecyclerScroll added below.
        this.recyclerView.addItemDecoration(this.scrollListener);
        this.searchInput = (WaEditText) rootView.findViewById(R.id.search_entry);
        this.recyclerView.addOnScrollListener(new StickerRecyclerScroll(this));
        View searchButton = rootView.findViewById(R.id.clear_search);
        searchButton.setOnClickListener(new StickerClickListener(this));
        this.searchInput.addTextChangedListener(new StickerTextWatcher(this, searchButton));
        rootView.findViewById(R.id.search_back).setOnClickListener(new StickerCancelListener(this));
        // Only the first view creation builds the adapter, and it needs a controller. The
        // controller's stickers seed the adapter, and the panel's chatInfo is passed only when a
        // panel exists. Every newly inflated grid gets the adapter.
        if (this.stickerAdapter == null) {
            Preconditions.assertNotNull(this.searchController);
            // With the adapter still null, setStickers only stores the list and does not filter,
            // so the adapter starts from the unfiltered stickers.
            setStickers(this.searchController.stickers);
            this.stickerAdapter = new StickerAdapter(this.stickers, getContext(), this.searchController.panel == null ? null : this.searchController.panel.chatInfo, this.stringResolver, this);
        }
        this.recyclerView.setAdapter(this.stickerAdapter);
        // Hidden on each creation until a refresh decides whether the list is empty.
        this.emptyView.setVisibility(View.GONE);
        this.searchInput.setText("");
        this.searchInput.requestFocus();
        this.searchInput.showKeyboard(false);
        // One search-open event per view creation, logged and then tagged with an empty string.
        SearchOpenEvent event = new SearchOpenEvent();
        this.eventLogger.logEvent(event, 1);
        EventLogger.tagEvent(event, "");
        return rootView;
    }

    /**
     * Null becomes an empty list. Before the adapter exists the list is only stored. After that it
     * is re-filtered with the current tags and resubmitted, but unlike refreshStickerList the
     * empty view is left unchanged.
     */
    public void setStickers(List<StickerItem> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.stickers = list;
        if (this.stickerAdapter != null) {
            filterStickers();
            this.stickerAdapter.submitList(this.filteredStickers);
            this.stickerAdapter.notifyChanged();
        }
    }
}
