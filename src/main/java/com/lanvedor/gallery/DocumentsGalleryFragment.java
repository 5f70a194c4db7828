/*
 * Fills the gallery list tab with a MessageListAdapter filtered by the message_type condition in
 * its query string, and sets the text shown when no rows match.
 */
package com.lanvedor.gallery;

import android.os.Bundle;

import com.lanvedor.R;

import core.MessageListAdapter;

/** The documents tab: the chat's document messages by file name. */
public class DocumentsGalleryFragment extends GalleryFragmentBase {

    public DocumentsGalleryFragment() {
        super("documentsgalleryfragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new MessageListAdapter(this, "message_type = 26"), R.string.gallery_no_documents);
    }
}
