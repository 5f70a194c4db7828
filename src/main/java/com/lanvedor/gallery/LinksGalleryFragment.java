/*
 * Lists the chat's messages whose text holds an http or https address, through a message list
 * adapter, in the links tab.
 */
package com.lanvedor.gallery;

import android.os.Bundle;

import com.lanvedor.R;

import core.MessageListAdapter;

/** The links tab: the chat's messages with a web address. */
public class LinksGalleryFragment extends GalleryFragmentBase {

    public LinksGalleryFragment() {
        super("linksgalleryfragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new MessageListAdapter(this, "text LIKE '%http://%' OR text LIKE '%https://%'"), R.string.gallery_no_links);
    }
}
