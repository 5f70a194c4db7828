package com.lanvedor.gallerypicker;

import androidx.appcompat.view.ActionMode;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

import core.MediaEvent;
import core.MediaItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The grid of the media picker: the device's media of the screen's uri, picked by tapping. */
public class MediaPickerFragment extends MediaGalleryFragmentBase {
    public int mediaTypes;
    public final HashSet selectedKeys = new HashSet();
    public ActionMode actionMode;
    public int maxSelection = 1;
    public final List<MediaEvent> selectionUpdater = new ArrayList<>();
    public int pickerMode;

    /** Adds or removes the tile's media from the picked ones. */
    public void onItemClick(MediaItem item) {
        if (!selectedKeys.remove(item.getKey())) {
            selectedKeys.add(item.getKey());
            selectionUpdater.add(new MediaEvent(item.getKey()));
        }
        adapter.notifyDataSetChanged();
    }
}
