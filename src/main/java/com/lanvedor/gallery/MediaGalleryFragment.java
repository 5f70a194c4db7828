/*
 * Shows the media tab of the chat gallery. onActivityCreated reads the chat id from the host's
 * intent and an optional "show_file_size" argument, enables nested scrolling on the list and the
 * empty view, and loads content through rebake from its base class. When hosted by
 * MediaGalleryActivity, it shares that activity's scroll listener and links the fast scroller to
 * the activity's app bar. It listens to MediaCache from onActivityCreated until onDestroy; search
 * changes are ignored, and clearing a search only redraws the adapter.
 */
package com.lanvedor.gallery;

import core.FragmentHelper;
import core.GalleryFragment;
import core.GalleryHelper;
import app.message.Jid2;
import core.MediaCache;
import core.MediaChange;
import core.MediaListener;
import core.MediaListenerImpl;
import core.MediaStore2;
import core.MessageRepository;
import app.message.Preconditions;
import app.message.SearchConfig;
import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvedor.gallerypicker.RecyclerFastScroller;
import com.lanvedor.R;

public class MediaGalleryFragment extends MediaGalleryFragmentBase implements GalleryFragment {
   public Jid2 jid;
   public boolean showFileSize;
   public final SearchConfig searchConfig = SearchConfig.create();
   public final MessageRepository messageRepository;
   public final MediaStore2 mediaStore;
   public final MediaListener mediaListener;
   public final MediaCache mediaCache;
   public final GalleryHelper galleryHelper = GalleryHelper.getInstance();
   public final FragmentHelper fragmentHelper;

   public MediaGalleryFragment() {
      this.messageRepository = MessageRepository.getInstance();
      this.mediaStore = MediaStore2.getInstance();
      this.fragmentHelper = FragmentHelper.getInstance();
      this.mediaCache = MediaCache.INSTANCE;
      this.mediaListener = new MediaListenerImpl(this);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.mediaCache.removeListener(this.mediaListener);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Activity activity = this.getActivity();
      Preconditions.checkNotNull(activity);
      // Reads the same "jid" extra as the host activity; the precondition fails if no id results.
      Jid2 chatJid = Jid2.fromString(activity.getIntent().getStringExtra("jid"));
      Preconditions.checkNotNull(chatJid);
      this.jid = chatJid;
      Bundle arguments = getArguments();
      if (arguments != null) {
         // Missing arguments, or a missing key, leave showFileSize false.
         this.showFileSize = arguments.getBoolean("show_file_size", false);
      }

      ViewCompat.setNestedScrollingEnabled(this.recyclerView, true);
      View view = getView();
      Preconditions.assertNotNull(view);
      ViewCompat.setNestedScrollingEnabled(view.findViewById(R.id.gallery_empty), true);
      this.rebake(false, false);
      // Every tab uses the activity's single scroll listener instance, and the fast scroller is
      // tied to the host's coordinator and app bar layout.
      if (this.getActivity() instanceof MediaGalleryActivity) {
         this.recyclerView.addOnScrollListener(((MediaGalleryActivity) this.getActivity()).scrollListener);
         ((RecyclerFastScroller) this.getView().findViewById(R.id.gallery_scroller)).setAppBarLayout((CoordinatorLayout) this.getActivity().findViewById(R.id.coordinator), (AppBarLayout) this.getActivity().findViewById(R.id.app_bar_layout));
      }

      // Paired with removeListener in onDestroy, so the cache keeps no reference to a
      // destroyed fragment.
      this.mediaCache.addListener(this.mediaListener);
   }

   @Override
   public void onSearchChanged(MediaChange change) {
   }

   @Override
   public void onSearchCleared() {
      // Clearing a search redraws the rows from the adapter's current data without reloading it.
      this.adapter.notifyDataSetChanged();
   }
}
