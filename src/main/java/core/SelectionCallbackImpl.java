/*
 * Runs the gallery's selection action mode with two always-shown items, Forward and Delete. Each
 * prepare retitles the bar with the selection's size. Forward opens the contact picker, and any
 * other item opens a confirming dialog. When the mode ends, it releases the selection and rebinds
 * the tabs. The callback shares the activity's selectedMessages and actionMode fields with the
 * rest of the gallery, so the destroy step clears both.
 */
package core;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import app.message.ContactLoader;
import app.message.ContactStore;
import app.message.ContactsHelper;
import app.message.GifCache;
import app.message.MediaDownloader;
import app.message.MediaLoader;
import app.message.MessageStore;
import app.message.NameResolver;
import app.message.ResourceProvider;
import app.message.SearchConfig;
import app.message.Toaster;

import com.lanvedor.ContactPickerActivity;
import com.lanvedor.R;
import com.lanvedor.gallery.MediaGalleryActivity;

/**
 * The gallery's selection mode: its title counts the selection; Forward picks chats (request 2),
 * Delete asks first (dialog 13). Ending the mode drops the selection.
 */
public class SelectionCallbackImpl implements ActionMode.Callback {

    private final MediaGalleryActivity activity;
    private final ResourceProvider resources;

    public SelectionCallbackImpl(MediaGalleryActivity activity, MediaSelectionListener host, Toaster toaster, MessageStore messageStore, ContactsHelper contactsHelper, StatsHelper statsHelper, SearchConfig searchConfig, ForwardManager forwardManager, Object appState, ContactStore contactStore, MediaLoader mediaLoader, NameResolver nameResolver, ResourceProvider resources, MessageActions messageActions, BulkLoader bulkLoader, MediaDownloader mediaDownloader, SendHelper sendHelper, MenuHelper menuHelper, GifCache gifCache) {
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(0, R.id.gallery_forward, 0, R.string.gallery_forward).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, R.id.gallery_delete, 0, R.string.gallery_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The selection can already be null, since the destroy step sets it so; then the title
        // keeps its old text.
        if (activity.selectedMessages != null) {
            int count = activity.selectedMessages.size();
            // The count is passed twice, once to pick the plural form and once as the format
            // argument; for example, 3 picks the plural form for three and fills in 3.
            mode.setTitle(resources.getQuantityString(R.plurals.n_selected, count, count));
        }
        // Returning true makes the framework redraw the menu each time the mode is invalidated.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.gallery_forward) {
            // The chats picked in the contact picker come back through the activity's
            // onActivityResult under request code 2.
            activity.startActivityForResult(new Intent(activity, ContactPickerActivity.class), 2);
        } else {
            // Every item other than Forward opens dialog 13 to confirm first; Delete is the only
            // other item this mode adds.
            activity.showDialog(13);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (activity.selectedMessages != null) {
            // Releasing unregisters the map from the media cache before the reference is dropped,
            // so deletions no longer reach an ended selection.
            activity.selectedMessages.release();
            activity.selectedMessages = null;
        }
        // Clearing actionMode leaves the activity with no reference to the ended mode.
        activity.actionMode = null;
        // Rebinding every tab removes the check marks of the items that were selected.
        SelectionListener.refreshTabs(activity);
    }
}
