/*
 * Turns the shared media gallery fragment into a vertical list of a MessageListAdapter and keeps
 * that list current. onActivityCreated sets the layout manager and registers with MediaCache.
 * onDestroy unregisters, so the cache reaches the fragment only between those two calls. A
 * subclass calls setListAdapter after super.onActivityCreated, because setListAdapter needs
 * recyclerView and the fragment's view. A search change reloads with the new query, clearing
 * reloads with null, and a delete reloads with the adapter's current query.
 */
package com.lanvedor.gallery;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.message.MessageInfo;

import com.lanvedor.WaTextView;
import com.lanvedor.R;

import core.GalleryFragment;
import core.MediaCache;
import core.MediaChange;
import core.MediaListener;
import core.MessageListAdapter;

import java.util.Collection;

/**
 * A list tab of the gallery (documents, links, products): its rows follow the search and are
 * loaded again after a delete.
 */
public abstract class GalleryFragmentBase extends MediaGalleryFragmentBase implements GalleryFragment, MediaListener {
    public final String logTag;

    public GalleryFragmentBase(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MediaCache.INSTANCE.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaCache.INSTANCE.removeListener(this);
    }

    /** Shows the rows of the adapter, with the text for none. */
    protected void setListAdapter(MessageListAdapter listAdapter, int emptyText) {
        // Stored in the inherited adapter field so the search and delete callbacks can cast it
        // back to MessageListAdapter.
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        ((WaTextView) getView().findViewById(R.id.gallery_empty_text)).setText(emptyText);
    }

    @Override
    public void onSearchChanged(MediaChange change) {
        ((MessageListAdapter) adapter).load(change.query);
    }

    @Override
    public void onSearchCleared() {
        ((MessageListAdapter) adapter).load(null);
    }

    @Override
    public void onMessagesDeleted(Collection<MessageInfo> messages) {
        ((MessageListAdapter) adapter).load(((MessageListAdapter) adapter).query);
    }
}
