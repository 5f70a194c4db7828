/*
 * Robolectric tests of the media gallery screen, run against a database seeded from /gallery.sql
 * before each test. Each test opens the activity through start(), which settles background work so
 * the lists are filled, then reaches the tab fragments through getFragments() to read tiles,
 * selection, action mode and started intents. Selection actions are fired by calling the
 * action-mode callback directly with a menu item, and the contact picker's answer is injected with
 * receiveResult. keyIds() reads the database back to check what forwarding and deleting wrote.
 */
package com.lanvedor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.message.DatabaseProvider;
import app.message.KeyValueStore;

import com.google.android.material.tabs.TabLayout;
import com.lanvedor.ContactPickerActivity;
import com.lanvedor.Conversation;
import com.lanvedor.HomeActivity;
import com.lanvedor.Launcher;
import com.lanvedor.R;
import com.lanvedor.mediaview.MediaViewActivity;

import core.DeleteHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaGalleryActivityTest {
    /**
     * ANN's chat has three media tiles, BOB's none, and SHOP's products, as the assertions below
     * rely on.
     */
    private static final String ANN = "15550101111@user.lanvedor.net";
    private static final String BOB = "15550102222@user.lanvedor.net";
    private static final String SHOP = "15550104444@user.lanvedor.net";
    /**
     * Kept from the last start() so a test can recreate the activity it started.
     */
    private ActivityController<MediaGalleryActivity> controller;

    @Before
    public void fillDatabase() throws Exception {
        // The \A delimiter makes Scanner return the whole resource as one token, which runSql then
        // splits into statements.
        try (InputStream in = getClass().getResourceAsStream("/gallery.sql")) {
            Launcher.runSql(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    private MediaGalleryActivity start(Intent intent) throws Exception {
        // Settling after setup lets the tabs' loads finish before any test reads a list.
        controller = Robolectric.buildActivity(MediaGalleryActivity.class, intent).setup();
        Launcher.settle();
        return controller.get();
    }

    private MediaGalleryActivity start(String jid) throws Exception {
        return start(new Intent().putExtra("jid", jid));
    }

    /**
     * Returns the first attached fragment of the given class, or null when that tab does not
     * exist.
     */
    private static <T extends Fragment> T tab(MediaGalleryActivity activity, Class<T> type) {
        for (Object fragment : activity.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The Media tab's grid; on a chat without that tab, tab() returns null and this throws
     * NullPointerException.
     */
    private static RecyclerView grid(MediaGalleryActivity activity) {
        return tab(activity, MediaGalleryFragment.class).recyclerView;
    }

    private static List<String> tabTitles(MediaGalleryActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Collects column 0 of every row as a string, in query order. The cursor is closed even when a
     * read fails.
     */
    private static List<String> keyIds(String sql, String... args) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = DatabaseProvider.getInstance().getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /**
     * The item is looked up on the live action mode's menu, so a selection must be active. Calling
     * the callback directly reaches the same handler a tap on the bar would.
     */
    private static void clickAction(MediaGalleryActivity activity, int id) {
        activity.actionModeCallback.onActionItemClicked(activity.actionMode, activity.actionMode.getMenu().findItem(id));
    }

    @Test
    public void opensTheChatsGalleryWithItsTabs() throws Exception {
        // The alert extra makes the gallery show a dialog at start.
        MediaGalleryActivity activity = start(new Intent().putExtra("jid", ANN).putExtra("alert", true));
        assertEquals("Media, links and docs", activity.getSupportActionBar().getTitle());
        assertEquals("Ann Lee", activity.getSupportActionBar().getSubtitle());
        // With no links_ready value, ANN's chat has only Docs and Media, and the Media tab is
        // selected by its stored index.
        assertEquals(Arrays.asList("Docs", "Media"), tabTitles(activity));
        assertEquals(activity.mediaTabIndex, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertNotNull(ShadowDialog.getLatestDialog());

        // Once links_ready has any stored value, a chat with products also gets Products and Links
        // tabs, ahead of Docs and Media.
        KeyValueStore.getInstance().put("links_ready", "1700000000000");
        assertEquals(Arrays.asList("Products", "Links", "Docs", "Media"), tabTitles(start(SHOP)));

        // A product message alone, no inquiry, still gives the Products tab.
        DatabaseProvider.getInstance().getWritableDatabase().execSQL("DELETE FROM messages WHERE key_id = 'P2'");
        RecyclerView products = tab(start(SHOP), ProductGalleryFragment.class).recyclerView;
        // With P2 gone, one product row remains, and its title is read from the row view.
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("Trail bike", ((TextView) products.getChildAt(0).findViewById(R.id.gallery_row_title)).getText().toString());
    }

    @Test
    public void mediaTabShowsThumbnailsAndTheEmptyView() throws Exception {
        // Only the oldest image gets a real file, a 40×30 PNG saved under the .jpg name, so a
        // thumbnail can be told apart from a placeholder.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Media/IMG-0001.jpg");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaGalleryActivity activity = start(ANN);
        RecyclerView grid = grid(activity);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Newest first: the video and the second image have no file, the first image has one.
        assertFalse(((ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // Tile 2 is the image with a file, so its view holds a BitmapDrawable.
        assertTrue(((ImageView) ((ViewGroup) grid.getChildAt(2)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // With tiles present, the empty view stays hidden.
        assertEquals(View.GONE, tab(activity, MediaGalleryFragment.class).emptyView.getVisibility());

        // BOB has no media, so the empty view replaces the grid.
        MediaGalleryFragment empty = tab(start(BOB), MediaGalleryFragment.class);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }

    @Test
    public void longPressSelectsAndTapsAddAndRemoveTiles() throws Exception {
        MediaGalleryActivity activity = start(ANN);
        RecyclerView grid = grid(activity);
        // A long-press starts the selection with tile 0. While selecting, a tap toggles: tile 1
        // makes two, and tapping tile 0 again leaves only tile 1.
        grid.getChildAt(0).performLongClick();
        assertEquals("1 selected", activity.actionMode.getTitle());
        grid.getChildAt(1).performClick();
        assertEquals("2 selected", activity.actionMode.getTitle());
        assertTrue(tab(activity, MediaGalleryFragment.class).isSelected(1));
        grid.getChildAt(0).performClick();

        // After recreation and a settle, the one selected message and the action mode must both
        // come back, with tile 1 still marked.
        controller.recreate();
        Launcher.settle();
        activity = controller.get();
        assertEquals(1, activity.selectedMessages.size());
        assertNotNull(activity.actionMode);
        assertTrue(tab(activity, MediaGalleryFragment.class).isSelected(1));

        // Deselecting the last tile ends the action mode and gives the toolbar back its automatic
        // accessibility setting.
        grid(activity).getChildAt(1).performClick();
        assertNull(activity.actionMode);
        assertFalse(activity.isSelectionActive());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, activity.toolbar.getImportantForAccessibility());
    }

    @Test
    public void tapOutsideSelectionOpensTheViewer() throws Exception {
        MediaGalleryActivity activity = start(ANN);
        // Tile 2 is the oldest message, M1. With no selection, a tap opens the viewer on it and
        // sets the gallery flag.
        grid(activity).getChildAt(2).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("M1", viewer.getStringExtra("key_id"));
        assertTrue(viewer.getBooleanExtra("gallery", false));
    }

    /**
     * Selects tiles 0 and 1 (the video and the second image) and taps Forward. It then checks that
     * ContactPickerActivity was started for a result and answers it with the given chats, as a
     * list under "jids".
     */
    private MediaGalleryActivity forwardFirstTwoTiles(String... jids) throws Exception {
        MediaGalleryActivity activity = start(ANN);
        grid(activity).getChildAt(0).performLongClick();
        grid(activity).getChildAt(1).performClick();
        clickAction(activity, R.id.gallery_forward);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("jids", new ArrayList<>(Arrays.asList(jids))));
        return activity;
    }

    @Test
    public void forwardToOneChatOpensItInMessageOrder() throws Exception {
        // Forwarding to one chat opens that chat and ends the selection. The check reads BOB's own
        // messages by _id, so it shows the order in which the copies were written.
        MediaGalleryActivity activity = forwardFirstTwoTiles(BOB);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
        assertEquals(BOB, chat.getStringExtra("jid"));
        assertNull(activity.actionMode);
        // The second image is older than the video, so it goes first.
        assertEquals(Arrays.asList("Media/IMG-0002.jpg", "Media/VID-0003.mp4"),
                keyIds("SELECT file_path FROM available_message_view WHERE chat_jid = ? AND from_me = 1 ORDER BY _id", BOB));
    }

    @Test
    public void forwardToSeveralChatsReturnsToTheList() throws Exception {
        // With more than one chat, the gallery opens the home list and finishes. SHOP receives
        // both selected messages, counted by message types 1 and 3.
        MediaGalleryActivity activity = forwardFirstTwoTiles(BOB, SHOP);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(2, keyIds("SELECT _id FROM available_message_view WHERE chat_jid = ? AND message_type IN (1, 3)", SHOP).size());
    }

    @Test
    public void forwardOfMessagesDeletedMeanwhileSaysItFailed() throws Exception {
        MediaGalleryActivity activity = start(ANN);
        grid(activity).getChildAt(0).performLongClick();
        clickAction(activity, R.id.gallery_forward);
        // Deleted while the picker is open: the selection drops it and ends.
        DeleteHelper.getInstance().delete(new ArrayList<>(activity.selectedMessages.values()), false);
        // Deleting the selected message while the picker is open empties the selection and ends
        // the action mode.
        assertNull(activity.actionMode);
        // The picker's answer still arrives afterwards. With nothing left to send, the gallery
        // shows the failure toast and writes nothing to BOB's chat.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("jids", new ArrayList<>(Arrays.asList(BOB))));
        assertEquals("Couldn't forward the messages", ShadowToast.getTextOfLatestToast());
        assertTrue(keyIds("SELECT _id FROM messages WHERE chat_jid = ?", BOB).isEmpty());
    }

    /**
     * Creates an empty file at the second image's path. createNewFile returns false if the file
     * already exists, which fails the assertion.
     */
    private static File secondImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Media/IMG-0002.jpg");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    /**
     * Long-presses tile 1, chooses Delete and presses the confirm dialog's positive button; the
     * settle lets the deletion finish.
     */
    private static void deleteSecondTile(MediaGalleryActivity activity) throws Exception {
        grid(activity).getChildAt(1).performLongClick();
        clickAction(activity, R.id.gallery_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
    }

    @Test
    public void deleteAfterConfirmRemovesMessagesAndTheirFiles() throws Exception {
        File file = secondImage();
        MediaGalleryActivity activity = start(ANN);
        deleteSecondTile(activity);
        // Two tiles remain, the database keeps only M1 and M3, the file is removed and the
        // selection ends.
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        assertEquals(Arrays.asList("M1", "M3"), keyIds("SELECT key_id FROM available_message_view WHERE message_type IN (1, 3) ORDER BY _id"));
        assertFalse(file.exists());
        assertNull(activity.actionMode);
    }

    @Test
    public void deleteKeepsAFileThatAForwardedCopyUses() throws Exception {
        File file = secondImage();
        // Forwarding first gives BOB a copy that uses the same file path, so deleting the original
        // in ANN's chat must not remove the file.
        deleteSecondTile(forwardFirstTwoTiles(BOB));
        assertTrue(file.exists());
    }

    @Test
    public void searchFiltersTheListTabsAndUpCloses() throws Exception {
        MediaGalleryActivity activity = start(ANN);
        // Search is hidden on the Media tab and appears only once the Docs tab is selected.
        assertFalse(activity.searchMenuItem.isVisible());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(activity.documentsTabIndex).select();
        Launcher.settle();
        MenuItem search = activity.searchMenuItem;
        assertTrue(search.isVisible());
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("trip", false);
        // Advancing the main looper by 500 ms lets delayed work posted by the query run before
        // settling. "trip" then leaves one of the two documents.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Launcher.settle();
        RecyclerView documents = tab(activity, DocumentsGalleryFragment.class).recyclerView;
        assertEquals(1, documents.getAdapter().getItemCount());
        // Collapsing the search restores the full list of two documents.
        search.collapseActionView();
        Launcher.settle();
        assertEquals(2, documents.getAdapter().getItemCount());

        // Up finishes the gallery instead of going back through the tabs.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
