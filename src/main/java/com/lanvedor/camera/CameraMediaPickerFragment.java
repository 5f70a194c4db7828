package com.lanvedor.camera;

import android.net.Uri;
import android.view.View;

import com.lanvedor.gallery.MediaGalleryFragmentBase;

import core.MediaEvent;
import core.MediaItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The grid of the camera's recent media; the picker container shows while picking. */
public class CameraMediaPickerFragment extends MediaGalleryFragmentBase {
    public final List<Uri> mediaList = new ArrayList<>();
    public View pickerContainer;
    public final Set selectedKeys = new HashSet();
    public final List<MediaEvent> updater = new ArrayList<>();

    /** Adds or removes the tile's media from the picked ones. */
    public void onItemClick(MediaItem item) {
        if (!selectedKeys.remove(item.getKey())) {
            selectedKeys.add(item.getKey());
            updater.add(new MediaEvent(item.getKey()));
        }
        onSelectionChanged();
        adapter.notifyDataSetChanged();
    }

    /** Shows the picker container while anything is picked. */
    public void onSelectionChanged() {
        if (pickerContainer != null) {
            pickerContainer.setVisibility(selectedKeys.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
