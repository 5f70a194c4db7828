/*
 * Bottom-sheet GIF search. onCreateView creates a SearchSession, builds a two-span grid, wires the
 * input and buttons, and fills the grid from the session's default source while only the loading
 * view shows. applySearchQuery then points the adapter at a search result, or rebuilds the adapter
 * on the default source for an empty query, and records the query. A chosen GIF hides the keyboard
 * and is forwarded to the controller's gif listener. onDestroyView detaches the adapter's source
 * and drops every view reference, and the base class's closeSearch clears searchSession.
 */
package com.lanvedor.picker.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.AnalyticsEvent;
import app.message.ChatCache;
import app.message.EventLogger;
import app.message.FabClickListener;
import app.message.GifAdapter;
import app.message.GifCache;
import app.message.GifResultsAdapter;
import app.message.GifScrollListener;
import app.message.GifSelection;
import app.message.GifSelectionListener;
import app.message.GridSpanLookup;
import app.message.GridSpacingDecoration;
import app.message.MediaLoader;
import app.message.PickerController;
import app.message.ResourceProvider;
import app.message.SearchClickListener;
import app.message.SearchConfig;
import app.message.SearchSession;
import app.message.SearchTextWatcher;
import app.message.CancelClickListener;
import app.message.ViewTracker;

import com.lanvedor.WaEditText;
import com.lanvedor.R;

public class GifSearchDialogFragment extends PickerSearchDialogFragment implements GifSelectionListener {

    public WaEditText searchInput;

    public GifAdapter resultsAdapter;

    /**
     * Query last applied; it is the empty string right after onCreateView.
     */
    public String lastQuery;

    /**
     * Created anew in each onCreateView; set to null by closeSearch, after which applySearchQuery
     * does nothing.
     */
    public SearchSession searchSession;

    public RecyclerView resultsView;

    public View emptyView;

    public View errorView;

    public View loadingView;

    public final ChatCache chatCache = ChatCache.getInstance();

    public final GifCache gifCache;

    public final MediaLoader mediaLoader;

    public final ResourceProvider stringResolver;

    public final SearchConfig searchConfig;

    public final ViewTracker viewTracker = ViewTracker.getInstance();

    public final EventLogger eventLogger;

    public GifSearchDialogFragment() {
        this.eventLogger = EventLogger.getInstance();
        this.searchConfig = SearchConfig.getInstance();
        this.mediaLoader = MediaLoader.getInstance();
        this.stringResolver = ResourceProvider.getInstance();
        this.gifCache = GifCache.getInstance();
    }

    /**
     * Shows only the loading view, then swaps the adapter's source. The query must be non-null,
     * because lastQuery is set from query.toString() on both branches even though
     * TextUtils.isEmpty would accept null.
     */
    public static void applySearchQuery(GifSearchDialogFragment fragment, CharSequence query) {
        if (fragment.searchSession != null) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.loadingView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(query)) {
                fragment.resultsAdapter.setSource(fragment.searchSession.search(query, false));
            } else {
                // An empty query resets the grid to the default results
                fragment.resultsAdapter.setSource(null);
                // After the old adapter's source is cleared, a new adapter is built and set on the
                // grid instead of reusing the old one.
                fragment.resultsAdapter = fragment.createAdapter();
                fragment.resultsView.setAdapter(fragment.resultsAdapter);
                fragment.resultsAdapter.setSource(fragment.searchSession.getDefaultSource());
            }
            fragment.lastQuery = query.toString();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The source is cleared before the adapter is dropped, and every view field is nulled, so
        // the fragment keeps no reference into the destroyed view hierarchy.
        GifAdapter adapter = this.resultsAdapter;
        if (adapter != null) {
            adapter.setSource(null);
            this.resultsAdapter = null;
        }
        this.resultsView = null;
        this.emptyView = null;
        this.errorView = null;
        this.loadingView = null;
        this.searchInput = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the keyboard comes back when the dialog is shown again, not only
        // after the first creation.
        this.searchInput.showKeyboard(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provider name and id this session reports feed the input hint and the analytics
        // event below.
        this.searchSession = SearchSession.create();
        View rootView = inflater.inflate(R.layout.gif_search_dialog, container, false);
        this.emptyView = rootView.findViewById(R.id.search_no_results);
        this.errorView = rootView.findViewById(R.id.search_error);
        this.resultsView = (RecyclerView) rootView.findViewById(R.id.search_grid);
        int margin = getResources().getDimensionPixelSize(R.dimen.gif_grid_spacing);
        // Two spans; how many spans each item takes comes from GridSpanLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this, layoutManager));
        this.resultsView.setLayoutManager(layoutManager);
        this.resultsView.setHasFixedSize(true);
        this.resultsView.addItemDecoration(new GridSpacingDecoration(margin));
        rootView.findViewById(R.id.search_retry).setOnClickListener(new FabClickListener(this));
        this.loadingView = rootView.findViewById(R.id.search_loading);
        this.searchInput = (WaEditText) rootView.findViewById(R.id.search_entry);
        this.searchInput.setHint(this.stringResolver.getString(R.string.gif_search_hint, this.searchSession.getProviderName()));
        this.resultsView.addOnScrollListener(new GifScrollListener(this));
        View searchButton = rootView.findViewById(R.id.clear_search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, searchButton));
        rootView.findViewById(R.id.search_back).setOnClickListener(new CancelClickListener(this));
        // These steps leave only the loading view visible until the default source fills the grid.
        this.loadingView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        this.resultsAdapter = createAdapter();
        this.resultsView.setAdapter(this.resultsAdapter);
        this.resultsAdapter.setSource(this.searchSession.getDefaultSource());
        // The starting state matches an empty query: lastQuery and the input text are both empty.
        this.lastQuery = "";
        this.searchInput.setText("");
        this.searchInput.requestFocus();
        this.searchInput.showKeyboard(false);
        // One analytics event per view creation, carrying the session's provider id.
        AnalyticsEvent event = new AnalyticsEvent();
        event.providerId = this.searchSession.getProviderId();
        this.eventLogger.logEventWithOptions(event, null, false);
        return rootView;
    }

    public final GifAdapter createAdapter() {
        // The fragment goes in two argument positions, alongside the shared singletons and the
        // pixel size of gif_cell_size. Both the first load and the empty-query reset build their
        // adapters here.
        return new GifResultsAdapter(this, this.chatCache, this.eventLogger, this.searchConfig, this.mediaLoader, this.stringResolver, this, this.gifCache, getResources().getDimensionPixelSize(R.dimen.gif_cell_size), false);
    }

    @Override
    public void onGifSelected(GifSelection selection) {
        // The keyboard is hidden first. If there is no controller or no gif listener, the
        // selection is dropped after that.
        this.viewTracker.hideKeyboard(this.searchInput);
        PickerController controller = this.searchController;
        if (controller != null) {
            GifSelectionListener listener = controller.gifListener;
            if (listener != null) {
                listener.onGifSelected(selection);
            }
        }
    }
}
