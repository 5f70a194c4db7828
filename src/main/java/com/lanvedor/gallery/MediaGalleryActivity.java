/*
 * Shows the media, documents, links and products of one chat, named by the "jid" intent extra, as
 * tabs in a ViewPager, and acts as the selection host for the gallery fragments. onCreate decides
 * which tabs exist and records each tab's pager index in the tab index fields, using -1 for an
 * absent tab; getCurrentFragment and onCreateOptionsMenu compare those indices with
 * selectedTabPosition. Selection state lives in selectedMessages, a map from message key to
 * message: startSelection creates it and starts a support action mode, toggleSelection and
 * updateActionMode keep that mode and the count toast in step, and the keys survive recreation
 * through onSaveInstanceState and onCreate. Forwarding returns through onActivityResult with
 * request code 2, and deletion runs through dialog 13.
 */
package com.lanvedor.gallery;

import androidx.appcompat.app.ActionBar;
import core.AlertHelper;
import core.BaseActivity;
import core.BulkLoader;
import core.ButtonClickListener;
import app.message.ChatInfo;
import app.message.ChunkLengthEncoder;
import app.message.Clock;
import app.message.ContactLoader;
import app.message.ContactStore;
import app.message.ContactsHelper;
import app.message.DebouncedInput;
import app.message.DelayedVisibilityWatcher;
import com.google.android.material.appbar.AppBarLayout;
import app.message.DatabaseConnection;
import core.DeleteCallback;
import core.DialogHelper;
import core.DialogListener;
import core.EventBus;
import core.EventSubscriber;
import core.ExpandListener;
import core.ForwardManager;
import androidx.fragment.app.Fragment;
import core.GalleryFragment;
import app.message.GifCache;
import core.HeaderInfo;
import app.message.Initializer;
import app.message.ItemContext2;
import core.ItemViewHolder;
import app.message.Jid2;
import app.message.JidUtils;
import app.message.MapUtils;
import core.MediaCache;
import core.MediaChange;
import app.message.MediaDownloader;
import app.message.MediaLoader;
import core.MediaLoaderHelper;
import core.MediaSelectionListener;
import core.MenuHelper;
import core.MessageActions;
import app.message.MessageBuilder;
import core.MessageComparator;
import app.message.MessageInfo;
import core.MessageRepository;
import app.message.MessageStore;
import app.message.NameResolver;
import app.message.PickerUtils;
import app.message.Preconditions;
import core.Preferences;
import core.QuotedHelper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import core.ScrollListenerImpl;
import app.message.SearchConfig;
import core.SearchFeature;
import core.SearchQueryListener;
import androidx.appcompat.view.ActionMode;
import core.SelectionCallbackImpl;
import core.SelectionListener;
import core.SelectionMap;
import core.SendHelper;
import core.StatsHelper;
import core.TabPagerAdapter;
import core.TabSelectListener;
import core.TaskExecutor;
import core.ThemeHolder;
import core.ThemeListener;
import core.ThemeState;
import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvedor.Conversation;
import com.lanvedor.jid.Jid;
import com.lanvedor.util.Log;
import com.lanvedor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MediaGalleryActivity extends BaseActivity implements MediaSelectionListener {
   /**
    * Pager position of the visible tab; onCreate sets it to the media tab, and it is matched
    * against the four tab indices below.
    */
   public int selectedTabPosition;
   /**
    * Pager index of each tab. The constructor's 0 to 3 are placeholders that onCreate overwrites,
    * and -1 means the tab was not added.
    */
   public int documentsTabIndex;
   public int linksTabIndex;
   public int mediaTabIndex;
   public int productsTabIndex;
   public MenuItem searchMenuItem;
   public ActionMode actionMode;
   /**
    * Null means there is no selection mode; an empty but non-null map still counts as active in
    * isSelectionActive.
    */
   public SelectionMap selectedMessages;
   /**
    * Replaced with the chat's current search term each time the options menu is built.
    */
   public MediaChange searchState;
   public Jid2 jid;
   public String searchText = "";
   public ArrayList messageList;
   public final ActionMode.Callback actionModeCallback;
   public final RecyclerView.OnScrollListener scrollListener;
   public final ThemeHolder themeHolder;
   public final MessageActions messageActions;
   public final ContactsHelper contactsHelper;
   public final AlertHelper alertHelper;
   public final MessageStore messageStore;
   public final ContactLoader contactLoader;
   public final SearchConfig searchConfig;
   public final ForwardManager forwardManager;
   public final NameResolver nameResolver;
   public final MediaLoader mediaLoader;
   public final EventBus eventBus;
   public final Clock clock;
   public final MediaLoaderHelper mediaLoaderHelper;
   public final ContactStore contactStore;
   public final MessageRepository messageRepository;
   public final SearchFeature searchFeature;
   public final MenuHelper menuHelper;
   public final Preferences preferences;
   public final MediaCache mediaCache;
   public final QuotedHelper quotedHelper;
   public final BulkLoader bulkLoader;
   public final DialogHelper dialogHelper;
   public final StatsHelper statsHelper;
   public final SendHelper sendHelper;
   public final MediaDownloader mediaDownloader;
   public final GifCache gifCache;
   public final ChatInfo chatInfo;
   public final TaskExecutor taskExecutor;

   /**
    * Every collaborator is fetched from its shared instance at construction. The action-mode
    * callback receives these together with the inherited toaster, appState and resourceProvider
    * fields as they stand at this point, which is why it is created after all the assignments.
    */
   public MediaGalleryActivity() {
      this.searchState = new MediaChange();
      this.mediaTabIndex = 0;
      this.documentsTabIndex = 1;
      this.linksTabIndex = 2;
      this.productsTabIndex = 3;
      this.clock = Clock.getInstance();
      this.alertHelper = AlertHelper.getInstance();
      this.messageStore = MessageStore.getInstance();
      this.contactsHelper = ContactsHelper.getInstance();
      this.contactLoader = ContactLoader.getInstance();
      this.taskExecutor = Initializer.getInstance();
      this.statsHelper = StatsHelper.getInstance();
      this.searchConfig = SearchConfig.create();
      this.forwardManager = ForwardManager.getInstance();
      this.contactStore = ContactStore.getInstance();
      this.dialogHelper = DialogHelper.getInstance();
      this.mediaLoader = MediaLoader.getInstance();
      this.nameResolver = NameResolver.getInstance();
      this.searchFeature = SearchFeature.getInstance();
      this.messageRepository = MessageRepository.getInstance();
      this.messageActions = MessageActions.getInstance();
      this.preferences = Preferences.getInstance();
      this.mediaCache = MediaCache.INSTANCE;
      this.eventBus = EventBus.getInstance();
      this.quotedHelper = QuotedHelper.getInstance();
      this.bulkLoader = BulkLoader.getInstance();
      this.mediaLoaderHelper = MediaLoaderHelper.getInstance();
      this.mediaDownloader = MediaDownloader.getInstance();
      this.chatInfo = ChatInfo.getInstance();
      this.sendHelper = SendHelper.getInstance();
      this.menuHelper = MenuHelper.getInstance();
      this.gifCache = GifCache.getInstance();
      this.themeHolder = ThemeHolder.getInstance();
      this.actionModeCallback = new SelectionCallbackImpl(this, this, this.toaster, this.messageStore, this.contactsHelper, this.statsHelper, this.searchConfig, this.forwardManager, this.appState, this.contactStore, this.mediaLoader, this.nameResolver, this.resourceProvider, this.messageActions, this.bulkLoader, this.mediaDownloader, this.sendHelper, this.menuHelper, this.gifCache);
      this.scrollListener = new ScrollListenerImpl(this);
   }

   /**
    * Scans the attached fragments and returns the first whose class matches the tab at
    * selectedTabPosition, or null when none matches, for instance before the pager has attached
    * them. Absent tabs hold -1, which no pager position equals, so their classes are never chosen.
    * Example: in LTR with products and links, the indices are products 0, links 1, documents 2 and
    * media 3, so position 2 yields the DocumentsGalleryFragment.
    */
   public static GalleryFragment getCurrentFragment(MediaGalleryActivity activity) {
      int position = activity.selectedTabPosition;
      for (Fragment fragment : (List<Fragment>) activity.getFragments()) {
         if (position == activity.mediaTabIndex && fragment instanceof MediaGalleryFragment) {
            return (GalleryFragment) fragment;
         }

         if (position == activity.documentsTabIndex && fragment instanceof DocumentsGalleryFragment) {
            return (GalleryFragment) fragment;
         }

         if (position == activity.linksTabIndex && fragment instanceof LinksGalleryFragment) {
            return (GalleryFragment) fragment;
         }

         if (position == activity.productsTabIndex && fragment instanceof ProductGalleryFragment) {
            return (ProductGalleryFragment) fragment;
         }
      }

      return null;
   }

   /**
    * Keeps the action mode in step with the selection. An emptied selection finishes the mode;
    * otherwise the new count is toasted and the mode is invalidated so its menu is rebuilt.
    * Nothing happens while no mode or no selection map exists.
    */
   public final void updateActionMode() {
      if (this.actionMode != null) {
         HashMap selection = this.selectedMessages;
         if (selection != null) {
            if (selection.isEmpty()) {
               this.actionMode.finish();
            } else {
               PickerUtils.showToast(this, this.mediaLoader, this.resourceProvider.getQuantityString(R.plurals.n_selected, this.selectedMessages.size(), this.selectedMessages.size()));
               this.actionMode.invalidate();
            }
         }
      }
   }

   /**
    * No-op: this host does not highlight items, and the other empty overrides in this class
    * likewise ignore their callbacks.
    */
   @Override
   public void highlightKey(ItemContext2 key) {
   }

   @Override
   public void unhighlightKey(ItemContext2 key) {
   }

   @Override
   public void showMessage(MessageInfo message) {
   }

   @Override
   public HeaderInfo getHeaderInfo() {
      return null;
   }

   @Override
   public int getHostMode() {
      return 0;
   }

   @Override
   public ThemeState getThemeState() {
      return this.themeHolder.themeState;
   }

   @Override
   public int getItemPosition(ItemViewHolder holder) {
      return 0;
   }

   @Override
   public ArrayList getMessageList() {
      return this.messageList;
   }

   @Override
   public ChatInfo getChatInfo() {
      return null;
   }

   @Override
   public int getMessagePosition(MessageInfo message) {
      return 0;
   }

   /**
    * True whenever a selection map exists, including an empty one.
    */
   @Override
   public boolean isSelectionActive() {
      return this.selectedMessages != null;
   }

   /**
    * Membership is by messageKey, so two MessageInfo objects with the same key count as the same
    * selected message.
    */
   @Override
   public boolean isMessageSelected(MessageInfo message) {
      HashMap selection = this.selectedMessages;
      return selection != null && selection.containsKey(message.messageKey);
   }

   @Override
   public boolean isMessageHighlighted(MessageInfo message) {
      return false;
   }

   /**
    * From API 21 the status bar turns black while the action mode is shown;
    * onSupportActionModeFinished restores primary_dark.
    */
   @Override
   public void onSupportActionModeStarted(ActionMode mode) {
      super.onSupportActionModeStarted(mode);
      if (VERSION.SDK_INT >= 21) {
         this.getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
      }
   }

   @Override
   public void onSupportActionModeFinished(ActionMode mode) {
      // Returns the toolbar to automatic accessibility importance once the action mode is gone.
      Toolbar toolbar = this.toolbar;
      if (toolbar != null) {
         ViewCompat.setImportantForAccessibility(toolbar, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
      }

      if (VERSION.SDK_INT >= 21) {
         this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary_dark));
      }
   }

   @Override
   public void highlightMessage(MessageInfo message) {
   }

   @Override
   public void onMessageUpdated(MessageInfo message, int value) {
   }

   @Override
   public boolean canHandleKey(ItemContext2 key) {
      return true;
   }

   /**
    * Builds a fresh SelectionMap, handing it the previous map (possibly null) and a listener bound
    * to this activity. It then seeds the map with this one message, starts the action mode and
    * toasts the resulting count.
    */
   @Override
   public void startSelection(MessageInfo message) {
      SelectionMap selection = new SelectionMap(this.toaster, this.mediaCache, this.selectedMessages, new SelectionListener(this));
      this.selectedMessages = selection;
      selection.put(message.messageKey, message);
      this.actionMode = this.startSupportActionMode(this.actionModeCallback);
      PickerUtils.showToast(this, this.mediaLoader, this.resourceProvider.getQuantityString(R.plurals.n_selected, this.selectedMessages.size(), this.selectedMessages.size()));
   }

   /**
    * Returns false with no effect when no selection exists; otherwise it flips the message's
    * membership and returns its new state. Example: a selected message is removed and false is
    * returned, and if that left the map empty, updateActionMode finishes the mode.
    */
   @Override
   public boolean toggleSelection(MessageInfo message) {
      HashMap selection = this.selectedMessages;
      if (selection == null) {
         return false;
      } else {
         boolean wasSelected = selection.containsKey(message.messageKey);
         HashMap current = this.selectedMessages;
         if (wasSelected) {
            current.remove(message.messageKey);
            this.updateActionMode();
         } else {
            current.put(message.messageKey, message);
            this.updateActionMode();
         }

         return !wasSelected;
      }
   }

   @Override
   public void updateItem(ItemViewHolder holder, long value) {
   }

   @Override
   public void unhighlightMessage(MessageInfo message) {
   }

   @Override
   public void animateStar(View view) {
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 2 carries the forward picker's result. A cancelled pick only ends the action
      // mode.
      if (requestCode != 2) {
         super.onActivityResult(requestCode, resultCode, data);
      } else if (resultCode == RESULT_OK) {
         if (this.selectedMessages != null) {
            // The picker returns its recipients as strings under the "jids" extra.
            List jids = JidUtils.parseJids(Jid2.class, data.getStringArrayListExtra("jids"));
            // HashMap values have no fixed order, so the messages are copied and sorted with
            // MessageComparator to forward them in a deterministic order.
            ArrayList messages = new ArrayList<>(this.selectedMessages.values());
            Collections.sort(messages, MessageComparator.INSTANCE);
            for (MessageInfo message : (ArrayList<MessageInfo>) messages) {
               this.forwardManager.forward(this.contactLoader, message, jids);
            }

            // A single recipient that is not a group opens that chat directly; several recipients,
            // or a group, go through startForward instead.
            if (jids.size() == 1 && !JidUtils.isGroup((Jid) jids.get(0))) {
               this.startActivity(Conversation.createIntent(this, this.contactStore.getChat((Jid2) jids.get(0))));
            } else {
               this.startForward(jids);
            }
         } else {
            // The selection was already gone when the result arrived, so nothing is forwarded and
            // a failure toast is shown.
            Log.w("mediagallery/forward/failed");
            this.toaster.show(R.string.forward_failed, 0);
         }

         // The action mode ends after any OK result, whether or not forwarding took place.
         ActionMode mode = this.actionMode;
         if (mode != null) {
            mode.finish();
         }
      }
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // Re-applies both the primary theme and the theme state to the activity after a
      // configuration change.
      ThemeHolder holder = this.themeHolder;
      ((ThemeListener) holder.primaryTheme).apply(this);
      ((ThemeListener) holder.themeState).apply(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registers an EventSubscriber on the bus before any view is built.
      Initializer.register(new EventSubscriber(this.eventBus));
      this.setTitle(this.resourceProvider.getString(R.string.media_gallery_title));
      this.setContentView(R.layout.media_gallery);
      Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
      this.setSupportActionBar(toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      // The toolbar installed just above must yield an action bar, because the up button is
      // enabled on it.
      Preconditions.checkNotNull(actionBar);
      actionBar.setDisplayHomeAsUpEnabled(true);
      if (VERSION.SDK_INT >= 21) {
         // From API 21 the separate toolbar shadow view is hidden.
         this.findViewById(R.id.toolbar_shadow).setVisibility(View.GONE);
      }

      // The chat id is mandatory: fromString must return a non-null id, which the precondition
      // checks before the id is stored and used for the subtitle.
      Jid2 chatJid = Jid2.fromString(this.getIntent().getStringExtra("jid"));
      Preconditions.checkNotNull(chatJid);
      this.jid = chatJid;
      this.setSubtitle(this.nameResolver.resolve(this.contactStore.getChat(chatJid)));
      // The optional "alert" extra makes alertHelper show its alert over this activity.
      if (this.getIntent().getBooleanExtra("alert", false)) {
         this.alertHelper.show(this);
      }

      ViewPager pager = (ViewPager) this.findViewById(R.id.pager);
      TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
      // "links_ready" is stored as a decimal long string. If it is absent or equal to 0, the links
      // tab is left out; any other value adds it. A non-numeric value makes Long.parseLong throw.
      String linksReadyValue = this.preferences.store.get("links_ready");
      long linksReadyTime;
      if (linksReadyValue == null) {
         linksReadyTime = 0L;
      } else {
         linksReadyTime = Long.parseLong(linksReadyValue);
      }

      boolean linksReady = linksReadyTime != 0L;

      // Looks for product messages or product inquiries in this chat
      boolean hasProducts = false;
      // Only whether any row exists matters, hence LIMIT 1, and the chat's row id is bound as a
      // query parameter. The cursor is closed by try-with-resources and the connection by the
      // finally block, even if the query throws. While SearchConfig is disabled, no products tab
      // is added.
      if (SearchConfig.isEnabled()) {
         QuotedHelper helper = this.quotedHelper;
         DatabaseConnection connection = helper.database.getConnection();
         try {
            try (Cursor cursor = connection.wrapper.db.rawQuery("SELECT _id FROM available_message_view as message WHERE (_id IN (SELECT message_row_id FROM message_quoted WHERE message_row_id=message._id AND key_id = 'product_inquiry') OR message_type = '23' ) AND chat_row_id = ? LIMIT 1", new String[]{String.valueOf(helper.messageStore.getRowId(this.jid))})) {
               hasProducts = cursor.getCount() > 0;
            }
         } finally {
            connection.close();
         }
      }

      // Tab order depends on the layout direction
      if (this.resourceProvider.isRtl()) {
         // RTL adds tabs in the order media 0 and documents 1, then links and products on the next
         // free positions. Example: without links but with products, links is -1 and products is
         // 2.
         MediaGalleryFragment mediaFragment = new MediaGalleryFragment();
         String mediaTitle = this.resourceProvider.getString(R.string.gallery_tab_media);
         adapter.mFragments.add(mediaFragment);
         adapter.mFragmentTitles.add(mediaTitle);
         this.mediaTabIndex = 0;
         DocumentsGalleryFragment documentsFragment = new DocumentsGalleryFragment();
         String documentsTitle = this.resourceProvider.getString(R.string.gallery_tab_docs);
         adapter.mFragments.add(documentsFragment);
         adapter.mFragmentTitles.add(documentsTitle);
         this.documentsTabIndex = 1;
         int nextIndex;
         if (linksReady) {
            LinksGalleryFragment linksFragment = new LinksGalleryFragment();
            String linksTitle = this.resourceProvider.getString(R.string.gallery_tab_links);
            adapter.mFragments.add(linksFragment);
            adapter.mFragmentTitles.add(linksTitle);
            nextIndex = 3;
            this.linksTabIndex = 2;
         } else {
            this.linksTabIndex = -1;
            nextIndex = 2;
         }

         if (hasProducts) {
            ProductGalleryFragment productFragment = new ProductGalleryFragment();
            String productTitle = this.resourceProvider.getString(R.string.gallery_tab_products);
            adapter.mFragments.add(productFragment);
            adapter.mFragmentTitles.add(productTitle);
            this.productsTabIndex = nextIndex;
         } else {
            this.productsTabIndex = -1;
         }
      } else {
         // LTR reverses the order: optional products, optional links, then documents, with media
         // always last. Example: with neither optional tab, products and links are -1, documents
         // is 0 and media is 1; with both, products is 0, links 1, documents 2 and media 3.
         int nextIndex;
         if (hasProducts) {
            ProductGalleryFragment productFragment = new ProductGalleryFragment();
            String productTitle = this.resourceProvider.getString(R.string.gallery_tab_products);
            adapter.mFragments.add(productFragment);
            adapter.mFragmentTitles.add(productTitle);
            this.productsTabIndex = 0;
            nextIndex = 1;
         } else {
            this.productsTabIndex = -1;
            nextIndex = 0;
         }

         if (linksReady) {
            LinksGalleryFragment linksFragment = new LinksGalleryFragment();
            String linksTitle = this.resourceProvider.getString(R.string.gallery_tab_links);
            adapter.mFragments.add(linksFragment);
            adapter.mFragmentTitles.add(linksTitle);
            this.linksTabIndex = nextIndex;
            nextIndex = nextIndex + 1;
         } else {
            this.linksTabIndex = -1;
         }

         DocumentsGalleryFragment documentsFragment = new DocumentsGalleryFragment();
         String documentsTitle = this.resourceProvider.getString(R.string.gallery_tab_docs);
         adapter.mFragments.add(documentsFragment);
         adapter.mFragmentTitles.add(documentsTitle);
         this.documentsTabIndex = nextIndex;
         MediaGalleryFragment mediaFragment = new MediaGalleryFragment();
         String mediaTitle = this.resourceProvider.getString(R.string.gallery_tab_media);
         adapter.mFragments.add(mediaFragment);
         adapter.mFragmentTitles.add(mediaTitle);
         this.mediaTabIndex = nextIndex + 1;
      }

      pager.setAdapter(adapter);
      // An offscreen limit equal to the tab count keeps every tab's fragment attached, so
      // getCurrentFragment can find any of them.
      pager.setOffscreenPageLimit(adapter.getCount());
      // Opens on the media tab without animation. selectedTabPosition is set by hand because the
      // tab listener is attached only afterwards.
      pager.setCurrentItem(this.mediaTabIndex, false);
      this.selectedTabPosition = this.mediaTabIndex;
      TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabs);
      // The tab strip is forced left-to-right, so tabs appear in adapter order in every locale.
      ViewCompat.setLayoutDirection(tabLayout, ViewCompat.LAYOUT_DIRECTION_LTR);
      // With several tabs, the strip is wired to the pager and to TabSelectListener; otherwise the
      // strip is hidden and the toolbar's scroll flags are cleared so it stays in place.
      if (adapter.getCount() > 1) {
         tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gallery_tab_normal), ContextCompat.getColor(this, R.color.gallery_tab_selected));
         tabLayout.setupWithViewPager(pager);
         tabLayout.setOnTabSelectedListener(new TabSelectListener(this, pager));
      } else {
         ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
         tabLayout.setVisibility(View.GONE);
      }

      if (savedInstanceState != null) {
         // Restores a selection saved by onSaveInstanceState. Keys whose message is not in
         // messageRepository are skipped, and the map is created on the first key that resolves,
         // so if none resolves there is no selection and no action mode.
         List keys = ChunkLengthEncoder.readList(savedInstanceState);
         if (keys != null) {
            for (ItemContext2 key : (List<ItemContext2>) keys) {
               MessageInfo message = this.messageRepository.messages.get(key);
               if (message != null) {
                  SelectionMap selection = this.selectedMessages;
                  if (selection == null) {
                     this.selectedMessages = new SelectionMap(this.toaster, this.mediaCache, selection, new SelectionListener(this));
                  }

                  this.selectedMessages.put(key, message);
               }
            }

            if (this.selectedMessages != null) {
               this.actionMode = this.startSupportActionMode(this.actionModeCallback);
            }
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
      super.onCreate(savedInstanceState, persistentState);
      // Only this PersistableBundle overload of onCreate applies the themes; the one-argument
      // onCreate does not.
      ThemeHolder holder = this.themeHolder;
      ((ThemeListener) holder.primaryTheme).apply(this);
      ((ThemeListener) holder.themeState).apply(this);
   }

   @Override
   public Dialog onCreateDialog(int id) {
      // Id 19 builds MapUtils.createDialog, id 13 builds the delete dialog for the current
      // selection, and any other id goes to the superclass.
      if (id != 13) {
         if (id != 19) {
            return super.onCreateDialog(id);
         }
         return MapUtils.createDialog(this, this.appState, this.dialogHelper, this.resourceProvider, this.configStore, new DialogListener(this, 19));
      } else if (this.selectedMessages != null && !this.selectedMessages.isEmpty()) {
         // Logs how many messages the delete dialog covers.
         StringBuilder builder = MessageBuilder.createLogBuilder("mediagallery/dialog/delete/");
         builder.append(this.selectedMessages.size());
         Log.i(builder.toString());
         // The dialog gets its own list of the selected messages, so later changes to the
         // selection map do not change which messages it lists.
         ArrayList messages = new ArrayList<>(this.selectedMessages.values());
         DeleteCallback deleteCallback = new DeleteCallback(this);
         return MapUtils.deleteMessageDialog(this, this.toaster, this.clock, this.deleteHelper, this.forwardManager, this.contactStore, this.nameResolver, this.resourceProvider, this.configStore, messages, this.jid, new ButtonClickListener(this, 13), true, deleteCallback);
      } else {
         // With no selection, or an empty one, the delete dialog is not built and an error is
         // logged.
         Log.e("mediagallery/dialog/delete no messages");
         return super.onCreateDialog(id);
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Reloaded from SearchFeature for this chat every time the menu is built.
      this.searchState = SearchFeature.getSearchTerm(this.jid);
      if (this.searchFeature.isEnabled()) {
         SearchView searchView = new SearchView(this, null);
         ((TextView) searchView.findViewById(R.id.search_src_text)).setTextColor(ContextCompat.getColor(this, R.color.search_text));
         searchView.setQueryHint(this.resourceProvider.getString(R.string.search_hint));
         // The search runs 500 ms after the last edit; the close button shows while there is text.
         EditText searchField = searchView.findViewById(R.id.search_src_text);
         searchField.addTextChangedListener(new DelayedVisibilityWatcher(new DebouncedInput(searchField, new SearchQueryListener(this)),
               searchView.findViewById(R.id.search_close_btn)));
         MenuItem item = menu.add(0, R.id.menuitem_search, 0, this.resourceProvider.getString(R.string.search));
         item.setIcon(PickerUtils.getTintedDrawable(this, R.drawable.ic_search, R.color.toolbar_icon_tint));
         this.searchMenuItem = item;
         item.setActionView(searchView);
         // 10 combines SHOW_AS_ACTION_IF_ROOM (2) and SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW (8): the
         // icon shows when there is room and expands into the search view.
         this.searchMenuItem.setShowAsAction(10);
         this.searchMenuItem.setOnActionExpandListener(new ExpandListener(this));
         // Search is hidden on the media tab and shown on documents and links. On products it
         // shows only when the feature is enabled and getMaxCount() is at least 5. Example: on the
         // products tab with a max count of 3, it is hidden.
         boolean searchReady = this.searchFeature.isEnabled() && this.searchFeature.getMaxCount() >= 5L;
         MenuItem searchItem = this.searchMenuItem;
         int position = this.selectedTabPosition;
         boolean visible = position != this.mediaTabIndex && (position != this.productsTabIndex || searchReady);
         searchItem.setVisible(visible);
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      ChatInfo info = this.chatInfo;
      if (info != null) {
         // Cancels chatInfo's work when the activity is destroyed.
         info.cancel();
      }

      // The selection is released and nulled, so isSelectionActive reports false afterwards.
      SelectionMap selection = this.selectedMessages;
      if (selection != null) {
         selection.release();
         this.selectedMessages = null;
      }

      // Registers a new EventSubscriber on the bus, the same call onCreate makes.
      Initializer.register(new EventSubscriber(this.eventBus));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The action bar's up button closes the activity.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      HashMap selection = this.selectedMessages;
      if (selection != null) {
         // Only message keys are saved, and onCreate resolves them back through messageRepository.
         // Without a selection, nothing is written.
         ArrayList keys = new ArrayList<>();
         for (MessageInfo message : (Collection<MessageInfo>) selection.values()) {
            keys.add(message.messageKey);
         }

         ChunkLengthEncoder.writeList(outState, keys);
      }
   }
}
