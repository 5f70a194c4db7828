/*
 * Abstract base fragment for a grid of media thumbnails, where every behaviour that differs by
 * screen branches on the concrete type: MediaPickerFragment, MediaGalleryFragment, or otherwise
 * CameraMediaPickerFragment. onActivityCreated wires the grid, the adapter, the fast scroller with
 * its bubble, and the thumbnail loader. rebake tears down the running load and scan tasks and the
 * cursor, clears loadedItems, and starts a MediaLoadTask on the source from createMediaSource.
 * onDestroy releases the same tasks, loader and cursor. updateEmptyState switches between the
 * empty view and the grid, while click, long-click and selection queries read or change each
 * variant's own selection state.
 */
package com.lanvedor.gallery;

import core.ActivityTransitions;
import androidx.recyclerview.widget.RecyclerView;
import core.BaseActivity;
import core.BubbleTextUpdater;
import core.CameraMediaSource;
import androidx.fragment.app.Fragment;
import core.GalleryCursor;
import core.GalleryMediaSource;
import core.ImageThumbnailView;
import app.message.Initializer;
import app.message.Jid2;
import core.MediaAdapter;
import core.MediaCursor;
import core.MediaDataFactory;
import core.MediaDataFactory24;
import core.MediaDataFactoryLegacy;
import core.MediaEvent;
import core.MediaItem;
import core.MediaLoadTask;
import app.message.MediaLoader;
import core.MediaObserver;
import core.MediaSource;
import core.MediaStore;
import core.MediaTransitions;
import core.MessageItem;
import core.MessageThumbnailView;
import core.PickerActivity;
import core.PickerMediaSource;
import app.message.Preconditions;
import androidx.core.content.ContextCompat;
import app.message.ResourceProvider;
import app.message.ResponseBuilder;
import core.ScanTask;
import core.SelectionHost;
import core.StorageState;
import core.TaskExecutor;
import app.message.ThumbnailLoader;
import core.ThumbnailView;
import core.TintedDrawable;
import core.UiUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvedor.StickyHeadersRecyclerView;
import com.lanvedor.camera.CameraMediaPickerFragment;
import com.lanvedor.gallerypicker.MediaPickerFragment;
import com.lanvedor.gallerypicker.RecyclerFastScroller;
import com.lanvedor.mediaview.MediaViewActivity;
import com.lanvedor.util.Log;
import com.lanvedor.R;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class MediaGalleryFragmentBase extends Fragment {
   /**
    * One 1x1 ARGB bitmap made once in the static block and shared by every instance.
    */
   public static final Bitmap PLACEHOLDER_BITMAP;
   /**
    * Picked once per process by API level, then used in onActivityCreated to build the text source
    * for the fast-scroll bubble.
    */
   public static MediaDataFactory MEDIA_DATA_FACTORY;
   public int placeholderColor;
   public RecyclerView.Adapter adapter;
   public final Handler handler;
   /**
    * Emptied by rebake, together with an adapter refresh, before a new load starts.
    */
   public final ArrayList loadedItems;
   /**
    * The observer is unregistered from this cursor before every close, in both rebake and
    * onDestroy, so it never stays attached to a closed cursor.
    */
   public MediaCursor mediaCursor;
   public final ContentObserver mediaObserver;
   public final MediaStore mediaStore;
   public final ResourceProvider i18n;
   public MediaLoadTask mediaLoadTask;
   public final MediaLoader toaster;
   public View emptyView;
   public int mediaCount;
   public final StorageState storageState;
   public final TaskExecutor taskExecutor;
   public ScanTask scanTask;
   public StickyHeadersRecyclerView recyclerView;
   public ThumbnailLoader thumbnailLoader;
   public Drawable placeholderDrawable;
   /**
    * Stays 0 unless onActivityCreated reads "sort_type" from saved state or from the arguments;
    * onSaveInstanceState writes it back.
    */
   public int sortType;
   public int thumbSize;

   static {
      // API 24 and above get MediaDataFactory24; for example API 23 falls to
      // MediaDataFactoryLegacy.
      if (Build.VERSION.SDK_INT >= 24) {
         MEDIA_DATA_FACTORY = new MediaDataFactory24();
      } else {
         MEDIA_DATA_FACTORY = new MediaDataFactoryLegacy();
      }
      PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
   }

   public MediaGalleryFragmentBase() {
      this.taskExecutor = Initializer.taskExecutor();
      this.i18n = ResourceProvider.getInstance();
      this.sortType = 0;
      this.loadedItems = new ArrayList();
      // A main-looper handler is given to MediaObserver, so content-change callbacks that go
      // through it arrive on the UI thread.
      this.handler = new Handler(Looper.getMainLooper());
      this.mediaObserver = new MediaObserver(this, this.handler);
      this.mediaStore = MediaStore.getInstance();
      this.toaster = MediaLoader.getInstance();
      this.storageState = StorageState.getInstance();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.gallery_tab, container, false);
   }

   @Override
   public void onDestroy() {
      Log.i("mediagalleryfragmentbase/destroy");
      super.onDestroy();
      // Both tasks are cancelled with interruption allowed and nulled, so a later rebake or
      // destroy does not cancel them again.
      if (this.mediaLoadTask != null) {
         this.mediaLoadTask.task.cancel(true);
         this.mediaLoadTask = null;
      }

      if (this.scanTask != null) {
         this.scanTask.task.cancel(true);
         this.scanTask = null;
      }

      if (this.thumbnailLoader != null) {
         this.thumbnailLoader.stop();
         this.thumbnailLoader = null;
      }

      if (this.mediaCursor != null) {
         this.mediaCursor.unregisterContentObserver(this.mediaObserver);
         this.mediaCursor.close();
         this.mediaCursor = null;
      }

      // Resets the count so a reused instance does not report rows from the closed cursor.
      this.mediaCount = 0;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The empty-or-grid check runs again each time the fragment returns to the front, because
      // storage availability is read live from storageState.
      this.updateEmptyState();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Saved state wins over the arguments: a fresh fragment takes "sort_type" from its
      // arguments, a recreated one from the bundle, and with neither it stays 0.
      if (savedInstanceState == null) {
         Bundle arguments = getArguments();
         if (arguments != null) {
            this.sortType = arguments.getInt("sort_type", 0);
         }
      } else {
         this.sortType = savedInstanceState.getInt("sort_type", 0);
      }

      this.placeholderColor = ContextCompat.getColor(this.getContext(), R.color.gallery_tile_placeholder);
      this.placeholderDrawable = new ColorDrawable(this.placeholderColor);
      this.thumbSize = this.getResources().getDimensionPixelSize(R.dimen.gallery_thumb_size);
      View root = getView();
      // getView is non-null here because onCreateView always returns the inflated gallery_tab
      // layout.
      Preconditions.checkNotNull(root);
      this.emptyView = root.findViewById(R.id.gallery_empty);
      this.recyclerView = (StickyHeadersRecyclerView)root.findViewById(R.id.gallery_grid);
      // The default adapter is set here; a subclass can swap it after calling super, as long as it
      // also resets the RecyclerView's adapter.
      MediaAdapter mediaAdapter = new MediaAdapter(this);
      this.adapter = mediaAdapter;
      this.recyclerView.setAdapter(mediaAdapter);
      RecyclerFastScroller scroller = (RecyclerFastScroller)root.findViewById(R.id.gallery_scroller);
      scroller.accentColor = this.i18n.getConfig().accentColor;
      scroller.setRecyclerView(this.recyclerView);
      ImageView thumbView = new ImageView(this.getContext());
      thumbView.setImageDrawable(new TintedDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.fast_scroll_thumb)));
      scroller.setThumbView(thumbView);
      LayoutInflater inflater = this.getActivity().getLayoutInflater();
      View bubble = inflater.inflate(R.layout.fast_scroll_bubble, null);
      TextView bubbleText = (TextView)bubble.findViewById(R.id.fast_scroll_bubble_text);
      java.util.Objects.requireNonNull(bubbleText);
      // The bubble text is built from the API-dependent MEDIA_DATA_FACTORY and updates a view
      // inflated without a parent, which the scroller then owns.
      BubbleTextUpdater bubbleUpdater = new BubbleTextUpdater(this, bubbleText, MEDIA_DATA_FACTORY.create(this.i18n));
      scroller.setBubbleView(bubble, bubbleUpdater);
      // Created last, after the views; onDestroy stops it and sets it to null.
      this.thumbnailLoader = new ThumbnailLoader(this.mediaStore, this.getActivity().getContentResolver(), new Handler(Looper.getMainLooper()));
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Key must match the one read back in onActivityCreated.
      outState.putInt("sort_type", this.sortType);
   }

   /**
    * Returns null only for a picker with no attached activity, because its source is built from
    * the activity intent's data URI; rebake then starts no load.
    */
   public MediaSource createMediaSource() {
      if (!(this instanceof MediaPickerFragment)) {
         if (!(this instanceof MediaGalleryFragment)) {
            return new CameraMediaSource(((CameraMediaPickerFragment)this).mediaList);
         }
         return new GalleryMediaSource((MediaGalleryFragment)this);
      }
      MediaPickerFragment fragment = (MediaPickerFragment)this;
      Activity activity = fragment.getActivity();
      if (activity == null) {
         return null;
      }
      return new PickerMediaSource(activity.getIntent().getData(), fragment.mediaTypes);
   }

   /**
    * The gallery variant shares the fragment's mediaStore. Both picker variants get a plain
    * ImageThumbnailView.
    */
   public ThumbnailView createThumbnailLoader() {
      if (!(this instanceof MediaPickerFragment)) {
         if (!(this instanceof MediaGalleryFragment)) {
            // The camera picker branch uses a plain ImageThumbnailView, with no shared cache.
            return new ImageThumbnailView(((CameraMediaPickerFragment)this).getActivity());
         }
         MediaGalleryFragment fragment = (MediaGalleryFragment)this;
         MessageThumbnailView thumbnailView = new MessageThumbnailView(fragment.getActivity());
         thumbnailView.thumbnailCache = fragment.mediaStore;
         return thumbnailView;
      }
      return new ImageThumbnailView(this.getActivity());
   }

   /**
    * Only the children attached to the RecyclerView are scanned, so an item scrolled off screen,
    * or a null uri, gives null.
    */
   public ThumbnailView findItemViewByUri(Uri uri) {
      if(uri != null) {
         ViewGroup list = this.recyclerView;
         int childCount = list.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            View child = list.getChildAt(i);
            if(child instanceof ThumbnailView) {
               ThumbnailView thumbnailView = (ThumbnailView)child;
               Uri childUri = thumbnailView.getUri();
               if(uri.equals(childUri)) {
                  return thumbnailView;
               }
            }
         }
      }

      return null;
   }

   public final void updateEmptyState() {
      // Does nothing while no cursor exists, so visibility stays as the layout set it until a load
      // supplies one.
      if (this.mediaCursor != null) {
         // Unavailable storage shows the empty view even when the cursor has rows; for example, 10
         // rows with storage unavailable still hides the grid.
         if (!this.storageState.isAvailable() || this.mediaCursor.getCount() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
         }
         this.emptyView.setVisibility(View.GONE);
         this.recyclerView.setVisibility(View.VISIBLE);
      }
   }

   public void showSelectedCount(int count) {
      BaseActivity activity = (BaseActivity) this.getActivity();
      if (activity != null) {
         // The count is both the plural quantity and the format argument; for example, 3 selects
         // the "other" form and inserts 3.
         UiUtils.announceForAccessibility(activity, this.toaster, this.i18n.formatPlural(R.plurals.n_selected, count, count));
      }
   }

   public void onItemClicked(MediaItem item, ThumbnailView thumbnailView) {
      if(!(this instanceof MediaPickerFragment)) {
         if(!(this instanceof MediaGalleryFragment)) {
            ((CameraMediaPickerFragment)this).onItemClick(item);
            return;
         }

         MediaGalleryFragment fragment = (MediaGalleryFragment)this;
         ResponseBuilder message = ((MessageItem)item).message;
         // In selection mode a tap does not open the viewer; it only copies the host's current
         // selected state for this message onto the tile's check mark.
         if(fragment.isInSelectionMode()) {
            SelectionHost host = (SelectionHost)fragment.getActivity();
            boolean selected = host.isSelected(message);
            thumbnailView.setChecked(selected);
            return;
         }

         Jid2 chatJid = fragment.jid;
         BaseActivity activity = (BaseActivity) fragment.getActivity();
         Preconditions.assertNotNull(activity);
         // Opens the media viewer marked with the "gallery" extra, and uses a transition name
         // taken from the message so the shared-element transition starts from this thumbnail.
         Intent intent = MediaViewActivity.createIntent(message, chatJid, activity, thumbnailView, false, 2).putExtra("gallery", true);
         Context context = fragment.getContext();
         Preconditions.assertNotNull(context);
         String transitionName = MediaTransitions.transitionName(message);
         ActivityTransitions.startWithTransition(context, fragment.toaster, intent, thumbnailView, transitionName);
         return;
      }

      ((MediaPickerFragment)this).onItemClick(item);
   }

   public void setProgressVisible(boolean visible) {
      View root = getView();
      // After the view is destroyed getView is null, so the call is then ignored.
      if (root != null) {
         View progress = root.findViewById(R.id.progress_bar);
         int visibility = View.GONE;
         if (visible) {
            visibility = View.VISIBLE;
         }
         progress.setVisibility(visibility);
      }
   }

   /**
    * The same teardown as onDestroy, except that the thumbnail loader is kept so the refilled grid
    * can reuse it.
    */
   public void rebake(boolean unmounted, boolean scanning) {
      Log.i("mediagalleryfragmentbase/rebake unmounted:" + unmounted + " scanning:" + scanning);
      if (this.mediaLoadTask != null) {
         this.mediaLoadTask.task.cancel(true);
         this.mediaLoadTask = null;
      }

      if (this.scanTask != null) {
         this.scanTask.task.cancel(true);
         this.scanTask = null;
      }

      if (this.mediaCursor != null) {
         this.mediaCursor.unregisterContentObserver(this.mediaObserver);
         this.mediaCursor.close();
         this.mediaCursor = null;
      }

      // The progress bar is shown and the adapter told that the list is empty before the new task
      // starts, so old tiles are not drawn against cleared data.
      this.setProgressVisible(true);
      this.mediaCount = 0;
      this.loadedItems.clear();
      this.adapter.notifyDataSetChanged();
      if (this.createMediaSource() != null) {
         // unmounted is passed on to the load task; scanning is only logged here.
         MediaLoadTask loadTask = new MediaLoadTask(this, this.createMediaSource(), unmounted);
         this.mediaLoadTask = loadTask;
         Initializer.execute(loadTask, new Void[0]);
      }
   }

   /**
    * The picker counts as selecting while an action mode exists, the gallery asks its host
    * activity, and the camera picker checks whether pickerContainer is VISIBLE.
    */
   public boolean isInSelectionMode() {
      if(!(this instanceof MediaPickerFragment)) {
         if(!(this instanceof MediaGalleryFragment)) {
            boolean selecting = false;
            if(((CameraMediaPickerFragment)this).pickerContainer.getVisibility() == View.VISIBLE) {
               selecting = true;
            }

            return selecting;
         }

         return ((SelectionHost)this.getActivity()).isSelectionMode();
      } else {
         return ((MediaPickerFragment)this).actionMode != null;
      }
   }

   /**
    * position indexes the current cursor, so callers must pass a position that is valid for it;
    * the picker and camera variants look up the item's key in selectedKeys, and the gallery asks
    * its host.
    */
   public boolean isSelected(int position) {
      if(!(this instanceof MediaPickerFragment)) {
         if(!(this instanceof MediaGalleryFragment)) {
            CameraMediaPickerFragment fragment = (CameraMediaPickerFragment)this;
            return fragment.selectedKeys.contains(fragment.mediaCursor.getItem(position).getKey());
         } else {
            MediaGalleryFragment fragment = (MediaGalleryFragment)this;
            SelectionHost host = (SelectionHost)fragment.getActivity();
            MessageItem messageItem = ((GalleryCursor)fragment.mediaCursor).getItem(position);
            Preconditions.assertNotNull(messageItem);
            return host.isChecked(messageItem.message);
         }
      } else {
         MediaPickerFragment fragment = (MediaPickerFragment)this;
         HashSet selectedKeys = fragment.selectedKeys;
         MediaCursor cursor = fragment.mediaCursor;
         Preconditions.assertNotNull(cursor);
         return selectedKeys.contains(cursor.getItem(position).getKey());
      }
   }

   /**
    * Returns true when the long press is consumed; a picker with maxSelection of 1 or less returns
    * false and starts no multi-select.
    */
   public boolean onItemLongClicked(MediaItem item, ThumbnailView thumbnailView) {
      if(!(this instanceof MediaPickerFragment)) {
         if(!(this instanceof MediaGalleryFragment)) {
            CameraMediaPickerFragment fragment = (CameraMediaPickerFragment)this;
            // When already selecting, a long press acts like a tap; otherwise it seeds the
            // selection with this item and updates the UI.
            if(fragment.isInSelectionMode()) {
               fragment.onItemClick(item);
            } else {
               fragment.selectedKeys.add(item.getKey());
               fragment.updater.add(new MediaEvent(item.getKey()));
               fragment.onSelectionChanged();
               fragment.adapter.notifyDataSetChanged();
               fragment.showSelectedCount(fragment.selectedKeys.size());
            }
            return true;
         }

         MediaGalleryFragment fragment = (MediaGalleryFragment)this;
         ResponseBuilder message = ((MessageItem)item).message;
         if(fragment.isInSelectionMode()) {
            SelectionHost host = (SelectionHost)fragment.getActivity();
            boolean selected = host.isSelected(message);
            thumbnailView.setChecked(selected);
            return true;
         }

         ((SelectionHost)fragment.getActivity()).select(message);
         thumbnailView.setChecked(true);
         return true;
      }

      MediaPickerFragment fragment = (MediaPickerFragment)this;
      if(fragment.maxSelection <= 1) {
         return false;
      }
      if(fragment.isInSelectionMode()) {
         fragment.onItemClick(item);
         return true;
      }
      fragment.selectedKeys.add(item.getKey());
      fragment.selectionUpdater.add(new MediaEvent(item.getKey()));
      PickerActivity activity = (PickerActivity)fragment.getActivity();
      Preconditions.assertNotNull(activity);
      // Storing the returned action mode is what makes isInSelectionMode true for the picker from
      // now on.
      fragment.actionMode = activity.startSelection(fragment.pickerMode);
      fragment.adapter.notifyDataSetChanged();
      fragment.showSelectedCount(fragment.selectedKeys.size());
      return true;
   }
}
