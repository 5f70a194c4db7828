/*
 * Shows a search screen: a toolbar with a tokenized query input over a grid of results, all driven
 * by a SearchViewModel. The constructor gathers shared singletons, and onCreateView builds the
 * helper, the view model, the player, the adapter and the grid layout. It then wires the adapter,
 * the input and the action button to the model's live data. onActivityCreated adds observers owned
 * by the activity and restores the query from a saved bundle, whose keys match those written by
 * onSaveInstanceState. onDestroyView removes the listeners and observers that onCreateView
 * attached, and onDestroy resets the model.
 */
package com.lanvedor.search;

import app.message.AdapterDecoration;
import app.message.AssetInstaller;
import app.message.BackClickListener;
import app.message.ButtonClickListener;
import app.message.ChatCache;
import app.message.ChatPresence;
import app.message.ClockSource;
import app.message.ConfigStore;
import app.message.ContactCheckBoxListener;
import app.message.ContactLoader;
import app.message.ContactManager;
import app.message.ContactObserver;
import app.message.ContactStore;
import app.message.ContactsHelper;
import app.message.CountObserver;
import app.message.DrawableTinter;
import app.message.EmojiCache;
import app.message.EmptyObserver;
import app.message.EntryClickListener;
import app.message.EntryQueryObserver;
import app.message.ErrorObserver;
import androidx.fragment.app.Fragment;
import app.message.HelperFactory;
import androidx.fragment.app.FragmentActivity;
import app.message.JidHelper;
import app.message.JidUtils;
import app.message.LayoutChangeListener;
import app.message.LifecycleHelper;
import app.message.LoadingObserver;
import app.message.MediaDownloader;
import app.message.MediaPicker;
import app.message.MessageFormatter;
import app.message.MessageStore;
import app.message.NameResolver;
import app.message.NavigationDrawable;
import app.message.NetworkMonitor;
import app.message.NullChecks;
import app.message.PaymentAmountFormatter;
import app.message.PermissionHelper;
import app.message.PlayerHost;
import app.message.QueryTextObserver;
import app.message.ResourceCache;
import app.message.ResourceProvider;
import app.message.ResultsObserver;
import app.message.ResultsSourceObserver;
import app.message.RevealAnimatorListener;
import app.message.ScreenUtils;
import app.message.SearchAdapter;
import app.message.SearchConfig;
import app.message.SearchHelper;
import app.message.SearchIndex;
import app.message.SearchInputWatcher;
import app.message.SearchScrollListener;
import app.message.SearchStore;
import app.message.SearchTypeObserver;
import app.message.SearchViewModel;
import app.message.SendQueue;
import app.message.SessionHelper;
import app.message.SharedState;
import app.message.SpacingDecoration;
import app.message.StateChangeObserver;
import app.message.StateObserver;
import app.message.TextWatcherCallback;
import app.message.ThreadPool;
import app.message.ThreadPools;
import app.message.ThumbnailLoader;
import app.message.TokenObserver;
import app.message.TypeCheckBoxListener;
import app.message.TypeObserver;
import app.message.UiScheduler;
import app.message.UserPrefs;
import androidx.lifecycle.LifecycleOwner;
import app.message.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.BidiToolbar;
import com.lanvedor.FinalBackspaceAwareEntry;
import com.lanvedor.WaImageButton;
import com.lanvedor.jid.UserJid;
import com.lanvedor.search.views.TokenizedSearchInput;
import com.lanvedor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    /**
     * Assigned in onCreateView; the player, the scroll listener and onDestroyView depend on it.
     */
    public RecyclerView resultsView;
    public SearchHelper searchHelper;
    /**
     * Created per view and registered both as a lifecycle observer and as the list's child attach
     * listener; onDestroyView removes both registrations.
     */
    public IteratingPlayer iteratingPlayer;
    /**
     * Taken from a provider keyed on the activity, so the model outlives this fragment's view and
     * is shared with other users of the same activity.
     */
    public SearchViewModel viewModel;
    public TokenizedSearchInput searchInput;
    /**
     * Built once in the constructor, added to the list in onCreateView and removed in
     * onDestroyView, so the same object must be used both times.
     */
    public final RecyclerView.OnScrollListener scrollListener;
    public final ChatCache chatCache;
    public final ContactStore contactStore;
    public final MediaDownloader mediaDownloader;
    public final MessageStore messageStore;
    public final PlayerHost playerHost;
    public final ChatPresence chatPresence;
    public final ContactManager contactManager;
    public final SearchStore searchStore;
    public final EmojiCache emojiCache;
    public final NameResolver nameResolver;
    public final ThumbnailLoader thumbnailLoader;
    public final PermissionHelper permissionHelper;
    public final HelperFactory helperFactory;
    /**
     * Read at field initialisation, before the constructor body runs, and passed to the adapter.
     */
    public final SharedState sharedState = SharedState.getInstance();
    public final UserPrefs userPrefs;
    public final ClockSource clockSource;
    public final ConfigStore configStore;
    public final ContactsHelper contactsHelper;
    public final JidHelper jidHelper;
    public final MessageFormatter messageFormatter;
    public final ResourceCache resourceCache;
    public final SendQueue sendQueue;
    public final SessionHelper sessionHelper;
    public final NetworkMonitor networkMonitor;
    public final LifecycleHelper lifecycleHelper;
    public final MediaPicker mediaPicker;
    public final PaymentAmountFormatter paymentAmountFormatter;
    public final ResourceProvider resourceProvider;
    public final UiScheduler uiScheduler;
    public final SearchConfig searchConfig;
    public final ContactLoader contactLoader;
    public final SearchIndex searchIndex;
    public final ThreadPool threadPool;

    public SearchFragment() {
        playerHost = PlayerHost.getInstance();
        searchStore = SearchStore.getInstance();
        contactManager = ContactManager.getInstance();
        userPrefs = UserPrefs.instance;
        threadPool = ThreadPools.get();
        jidHelper = JidHelper.getInstance();
        contactLoader = ContactLoader.getInstance();
        emojiCache = EmojiCache.getInstance();
        resourceProvider = ResourceProvider.getInstance();
        helperFactory = HelperFactory.getInstance();
        networkMonitor = NetworkMonitor.getInstance();
        uiScheduler = UiScheduler.getInstance();
        thumbnailLoader = ThumbnailLoader.getInstance();
        messageFormatter = MessageFormatter.getInstance();
        mediaDownloader = MediaDownloader.getInstance();
        sendQueue = SendQueue.getInstance();
        // Lazily create the shared search index.
        if (SearchIndex.instance == null) {
            synchronized (SearchIndex.class) {
                if (SearchIndex.instance == null) {
                    SearchIndex.instance = new SearchIndex(ThreadPools.get());
                }
            }
        }
        searchIndex = SearchIndex.instance;
        permissionHelper = PermissionHelper.getInstance();
        contactsHelper = ContactsHelper.getInstance();
        sessionHelper = SessionHelper.getInstance();
        paymentAmountFormatter = PaymentAmountFormatter.getInstance();
        searchConfig = SearchConfig.getInstance();
        chatCache = ChatCache.getInstance();
        chatPresence = ChatPresence.getInstance();
        mediaPicker = MediaPicker.getInstance();
        contactStore = ContactStore.getInstance();
        lifecycleHelper = LifecycleHelper.getInstance();
        configStore = ConfigStore.getInstance();
        clockSource = ClockSource.getInstance();
        messageStore = MessageStore.getInstance();
        nameResolver = NameResolver.getInstance();
        resourceCache = ResourceCache.getInstance();
        // Created last and given this fragment, which it can reach through the fields assigned
        // above.
        scrollListener = new SearchScrollListener(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // viewModel was set in onCreateView, which the fragment lifecycle runs before this
        // callback.
        SearchViewModel model = viewModel;
        FragmentActivity activity = getActivity();
        // These two observers are owned by the activity, not the view, so they stay active across
        // view recreation until the activity is destroyed.
        model.searchState.observe(activity, new StateChangeObserver(model));
        model.results.observe(activity, new ResultsSourceObserver(model));
        // On a fresh start there is nothing to restore and the model keeps its current state.
        if (bundle == null) {
            return;
        }
        // Missing keys fall back to an empty query, type 0 and no contact. The contact key is only
        // written when a contact was set, so its absence yields null.
        String query = bundle.getString("search_text_query", "");
        int type = bundle.getInt("search_type_query", 0);
        UserJid contact = UserJid.getNullable(bundle.getString("search_contact_query", null));
        // The model is reset before the three values are applied, so state left from an earlier
        // search does not mix with the restored query.
        viewModel.reset();
        viewModel.setQueryText(query);
        viewModel.setSearchType(type);
        viewModel.setContact(contact);
    }

    @Override
    public void onDestroyView() {
        TokenizedSearchInput input = searchInput;
        // Undo the input wiring that onCreateView set up: the watcher added to the entry's list
        // and the focus and editor listeners.
        FinalBackspaceAwareEntry entry = input.entry;
        TextWatcherCallback watcher = input.inputWatcher;
        List<?> watchers = entry.watchers;
        // The watcher list is created lazily, so it may still be null
        // here.
        if (watchers != null) {
            watchers.remove(watcher);
        }
        input.entry.setOnFocusChangeListener(null);
        input.entry.setOnEditorActionListener(null);
        // Detach the player and the scroll listener from the list and the lifecycle, so neither is
        // called for a view that is being torn down.
        resultsView.removeOnChildAttachStateChangeListener(iteratingPlayer);
        resultsView.removeOnScrollListener(scrollListener);
        getLifecycle().removeObserver(iteratingPlayer);
        // The helper is released only after the listeners that might use it are gone.
        searchHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The model outlives this fragment, so it is reset here rather than left holding this
        // screen's query.
        viewModel.reset();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            // Never thrown; keeps the ignored IOException handler valid.
            if (false) {
                throw (IOException) null;
            }
            // Installation runs before inflation. An IOException is dropped and the view is still
            // built.
            AssetInstaller.install(getContext());
        } catch (IOException e) {
        }
        View view = inflater.inflate(R.layout.search_fragment, group, false);
        resultsView = (RecyclerView) view.findViewById(R.id.search_results);
        Context context = getContext();
        NullChecks.checkNotNull(context);
        view.addOnLayoutChangeListener(new LayoutChangeListener(this));
        // The helper gets the application context, so it does not hold this fragment's activity.
        SearchHelper helper = helperFactory.create(context.getApplicationContext());
        searchHelper = helper;
        // The factory receives this fragment and the new helper; once a model exists for the
        // activity, the provider returns that one instead of creating another.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelFactory(this, helper))
                .get(SearchViewModel.class);
        // The player needs resultsView, so the list must be found before this line.
        IteratingPlayer player = new IteratingPlayer(playerHost, resultsView);
        iteratingPlayer = player;
        getLifecycle().addObserver(player);
        SearchAdapter adapter = new SearchAdapter(sharedState, requireActivity(), searchStore, getLifecycle(),
                contactManager, userPrefs, jidHelper, contactLoader, emojiCache, resourceProvider, uiScheduler,
                thumbnailLoader, messageFormatter, mediaDownloader, sendQueue, permissionHelper, contactsHelper,
                paymentAmountFormatter, chatCache, chatPresence, mediaPicker, contactStore, configStore, searchHelper,
                nameResolver, viewModel, resourceCache, iteratingPlayer);
        // The grid manager takes the adapter, and the screen width feeds the spacing decoration
        // below.
        SearchGridLayoutManager layoutManager = new SearchGridLayoutManager(context, adapter);
        int screenWidth = ScreenUtils.getScreenSize(context).x;
        // The list's own size is not expected to change with its
        // contents.
        resultsView.setHasFixedSize(true);
        resultsView.setLayoutManager(layoutManager);
        resultsView.setAdapter(adapter);
        // Let the player follow children being attached and detached.
        resultsView.addOnChildAttachStateChangeListener(iteratingPlayer);
        // Spacing uses the grid manager's shared span provider, the full screen width and the
        // dimen gap, so gaps follow the span size of each item.
        resultsView.addItemDecoration(new SpacingDecoration(SearchGridLayoutManager.spanProvider, screenWidth,
                getResources().getDimensionPixelSize(R.dimen.search_grid_spacing)));
        resultsView.addItemDecoration(new AdapterDecoration(resultsView, adapter));
        // No item animator, so result changes are applied without move or fade animations.
        resultsView.setItemAnimator(null);
        // These observers are tied to the view lifecycle and stop when the view is destroyed,
        // unlike the activity-owned ones in onActivityCreated.
        viewModel.results.observe(getViewLifecycleOwner(), new ResultsObserver(this, adapter));
        viewModel.loading.observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel.emptyState.observe(getViewLifecycleOwner(), new EmptyObserver(this));
        viewModel.error.observe(getViewLifecycleOwner(), new ErrorObserver(this));
        viewModel.count.observe(getViewLifecycleOwner(), new CountObserver(this));
        BidiToolbar toolbar = (BidiToolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(
                new NavigationDrawable(DrawableTinter.getTintedDrawable(getContext(), R.drawable.ic_back, R.color.toolbar_icon_tint)));
        toolbar.setNavigationContentDescription(R.string.back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        // A zero inset puts the search input right next to the back icon.
        toolbar.setContentInsetStartWithNavigation(0);
        TokenizedSearchInput input = (TokenizedSearchInput) toolbar.findViewById(R.id.tokenized_search_input);
        searchInput = input;
        LifecycleOwner owner = getViewLifecycleOwner();
        // The input needs its model and owner set before its observers and listeners are attached
        // below.
        input.viewModel = viewModel;
        input.lifecycleOwner = owner;
        input.typeCheckBox.setOnClickListener(new TypeCheckBoxListener(input));
        input.contactCheckBox.setOnClickListener(new ContactCheckBoxListener(input));
        input.entry.setOnClickListener(new EntryClickListener(input));
        input.viewModel.queryText.observe(owner, new QueryTextObserver(input));
        input.viewModel.contact.observe(owner, new ContactObserver(input));
        input.viewModel.tokens.observe(owner, new TokenObserver(input));
        input.viewModel.searchType.observe(owner, new SearchTypeObserver(input));
        FinalBackspaceAwareEntry entry = input.entry;
        TextWatcherCallback watcher = input.inputWatcher;
        // The entry creates its watcher list lazily, so it is created here if absent, to match the
        // null check in onDestroyView.
        if (entry.watchers == null) {
            entry.watchers = new ArrayList<>();
        }
        entry.watchers.add(watcher);
        EntryQueryObserver entryObserver = new EntryQueryObserver(entry);
        // The token observer is added only when the watcher's own input already has a model, and
        // it is bound to that input's owner.
        TokenizedSearchInput watchedInput = ((SearchInputWatcher) watcher).input;
        SearchViewModel watchedModel = watchedInput.viewModel;
        if (watchedModel != null) {
            watchedModel.tokens.observe(watchedInput.lifecycleOwner, entryObserver);
        }
        input.entry.setOnFocusChangeListener(input.focusChangeListener);
        input.entry.setOnEditorActionListener(input.editorActionListener);
        input.actionIcon.setOnClickListener(input.actionIconClickListener);
        // Copy the model's current type, contact and query into the input before refreshing, so
        // restored state shows at once.
        input.selectedType = input.viewModel.getSearchType();
        input.contact = input.viewModel.contact.getValue();
        input.queryText = input.viewModel.getQueryText();
        ViewGroup tokenContainer = (ViewGroup) input.findViewById(R.id.search_token_container);
        if (tokenContainer != null) {
            LayoutTransition transition = new LayoutTransition();
            // Clearing only the appearing animator keeps the default change and disappearing
            // transitions for tokens but shows new tokens without animation.
            transition.setAnimator(LayoutTransition.APPEARING, null);
            tokenContainer.setLayoutTransition(transition);
        }
        input.refreshTokens();
        UserJid contact = input.contact;
        if (contact != null) {
            // The contact box shows the display name of the stored contact, and nothing is set
            // when there is no contact.
            input.contactCheckBox.setText(input.nameFormatter.getDisplayName(input.contactManager.getContact(contact)));
        }
        input.refreshEntry();
        input.refreshContactToken();
        input.refreshTypeToken();
        WaImageButton button = (WaImageButton) view.findViewById(R.id.search_action_button);
        button.setOnClickListener(new ButtonClickListener(this));
        // The action button's state tracks the query text.
        viewModel.queryText.observe(getViewLifecycleOwner(), new StateObserver(this, button));
        viewModel.searchType.observe(getViewLifecycleOwner(), new TypeObserver(this));
        resultsView.addOnScrollListener(scrollListener);
        // The model is marked active only after every observer and listener above is in place.
        viewModel.setActive(true);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Keys here must match those read in onActivityCreated. A null contact is skipped, and the
        // restore code reads that as no contact.
        bundle.putString("search_text_query", viewModel.getQueryText());
        bundle.putInt("search_type_query", viewModel.getSearchType());
        String contactId = JidUtils.getRawString(viewModel.contact.getValue());
        if (contactId != null) {
            bundle.putString("search_contact_query", contactId);
        }
    }

    public final void startCircularReveal(View view, Bundle bundle, int left, int top, int right, int bottom,
            int duration, Interpolator interpolator) {
        // The reveal grows from radius 0 at the bundle's x and y (default 0) to the box diagonal:
        // for a 300 by 400 box, the end radius is hypot(300, 400) = 500.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, bundle.getInt("x", 0),
                bundle.getInt("y", 0), 0.0F, (float) Math.hypot(right - left, bottom - top));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addListener(new RevealAnimatorListener(this));
        animator.start();
    }
}
