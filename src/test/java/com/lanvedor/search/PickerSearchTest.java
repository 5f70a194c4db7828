/*
 * Loads a chat fixture from SQL, opens the conversation with the ANN contact and opens its picker
 * panel before each test. The tests then launch the GIF or sticker search sheet, reached through
 * pickerController.searchFragment. A search types into the sheet's entry, advances the main looper
 * 500 ms and settles. Results are counted from the grid adapter. A pick is checked by reading the
 * chat's newest message and its media row back from the database. Further tests cover the error
 * and retry path, how Back differs from a pick, the sticker grid's span count and how the query
 * survives a detach and attach.
 */
package com.lanvedor.search;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.Conversation;
import com.lanvedor.ConversationAdapter;
import com.lanvedor.Launcher;
import com.lanvedor.R;
import com.lanvedor.picker.search.GifSearchDialogFragment;
import com.lanvedor.picker.search.StickerSearchDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message.ContactStore;
import app.message.DatabaseConnection;
import app.message.DatabaseProvider;
import app.message.Jid2;
import app.message.MessageInfo;

/** The chat's GIF and sticker search sheets, opened from its picker panel. */
@RunWith(RobolectricTestRunner.class)
public class PickerSearchTest {

    static final String ANN = "15550101111@user.lanvedor.net";
    Conversation chat;

    @Before
    public void start() throws Exception {
        // The fixture path is relative to the test's working directory, so the tests must run from
        // the module root.
        Launcher.runSql(new String(Files.readAllBytes(Paths.get("src/test/resources/chats.sql"))));
        chat = Robolectric.buildActivity(Conversation.class,
                Conversation.createIntent(RuntimeEnvironment.getApplication(), ContactStore.getInstance().getContact(Jid2.fromString(ANN)))).setup().get();
        // Opens the picker panel, whose GIF and sticker buttons the tests press.
        chat.findViewById(R.id.picker_toggle).performClick();
    }

    /**
     * Settles twice so the work a search or a pick starts has completed before asserting.
     */
    void settle() throws Exception {
        Launcher.settle();
        Launcher.settle();
    }

    /** Types the text into the sheet's entry and lets the search run once typing paused. */
    void search(View root, String text) throws Exception {
        ((android.widget.EditText) root.findViewById(R.id.search_entry)).setText(text);
        // Advances 500 ms of main-looper time so a search that waits for typing to pause gets to
        // run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
    }

    /**
     * Advances a further 100 ms before reading the count; a grid without an adapter would throw
     * NullPointerException.
     */
    int shown(View root) throws Exception {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ((RecyclerView) root.findViewById(R.id.search_grid)).getAdapter().getItemCount();
    }

    /** The chat's last message: "text media_type url". */
    static String lastSent() {
        // Joins each message to its media row and takes the newest by timestamp for ANN's chat.
        // The moveToFirst result is not checked, so a chat with no media message makes getString
        // throw. The try-with-resources closes both the cursor and the connection.
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery("SELECT text, media_type, url FROM messages JOIN message_media"
                     + " ON message_row_id = messages._id WHERE chat_jid = ? ORDER BY timestamp DESC LIMIT 1", new String[]{ANN})) {
            cursor.moveToFirst();
            return cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getString(2);
        }
    }

    @Test
    public void theGifSheetShowsTrendingSearchesAndSendsThePick() throws Exception {
        chat.findViewById(R.id.picker_gif).performClick();
        settle();
        GifSearchDialogFragment sheet = (GifSearchDialogFragment) chat.pickerController.searchFragment;
        View root = sheet.getView();
        // Opening the sheet hides the picker panel.
        assertEquals(View.GONE, chat.findViewById(R.id.picker_panel).getVisibility());
        assertEquals("Search GIFs", sheet.searchInput.getHint().toString());
        // An empty query shows the six trending items and no loading indicator.
        assertEquals(6, shown(root));
        assertEquals(View.GONE, sheet.loadingView.getVisibility());

        search(root, "cat");
        assertEquals(2, shown(root));
        // A query with no matches must show the empty view; clearing the entry brings back the six
        // items and hides both the empty view and the clear button.
        search(root, "sleepy cat");
        assertEquals(0, shown(root));
        assertEquals(View.VISIBLE, sheet.emptyView.getVisibility());
        search(root, "");
        assertEquals(6, shown(root));
        assertEquals(View.GONE, sheet.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.clear_search).getVisibility());

        // Picking the first result for "do" sends that GIF to the chat as a message with media
        // type 29.
        search(root, "do");
        ((RecyclerView) root.findViewById(R.id.search_grid)).getChildAt(0).performClick();
        settle();
        assertEquals("Dog running 29 http://localhost:8765/media/dog-run.gif", lastSent());
        // After a pick the controller drops its sheet, and the panel stays hidden, unlike closing
        // with Back.
        assertNull(chat.pickerController.searchFragment);
        assertFalse(sheet.isAdded());
        assertEquals(View.GONE, chat.findViewById(R.id.picker_panel).getVisibility());
    }

    @Test
    public void anUnreachableProviderShowsTheErrorUntilARetryReachesIt() throws Exception {
        chat.findViewById(R.id.picker_gif).performClick();
        settle();
        GifSearchDialogFragment sheet = (GifSearchDialogFragment) chat.pickerController.searchFragment;
        // Points the session at port 1, which nothing answers, and keeps the real base URL so it
        // can be restored before the retry.
        String provider = sheet.searchSession.baseUrl;
        sheet.searchSession.baseUrl = "http://localhost:1/";
        search(sheet.getView(), "party");
        assertEquals(View.VISIBLE, sheet.errorView.getVisibility());
        assertEquals(View.GONE, sheet.loadingView.getVisibility());
        sheet.searchSession.baseUrl = provider;
        sheet.getView().findViewById(R.id.search_retry).performClick();
        settle();
        assertEquals(View.GONE, sheet.errorView.getVisibility());
        // The retry reaches the provider, hides the error and shows the single result for "party".
        assertEquals(1, shown(sheet.getView()));
        // Back closes the sheet without a pick: the panel opens again.
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(sheet.isAdded());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.picker_panel).getVisibility());
    }

    @Test
    public void theStickerSheetFiltersByTagsAndSendsThePick() throws Exception {
        chat.findViewById(R.id.picker_sticker).performClick();
        settle();
        StickerSearchDialogFragment sheet = (StickerSearchDialogFragment) chat.pickerController.searchFragment;
        View root = sheet.getView();
        assertEquals(6, shown(root));
        // The span count must equal the grid width divided by the item width, using integer
        // division.
        assertTrue(sheet.columnCount > 1);
        assertEquals(sheet.recyclerView.getWidth() / sheet.itemWidth, sheet.layoutManager.getSpanCount());

        // A partial word matches stickers (2 for "hap"), unknown text matches none and shows the
        // empty view, and "kiss" matches exactly one.
        search(root, "hap");
        assertEquals(2, shown(root));
        search(root, "xyz");
        assertEquals(0, shown(root));
        assertEquals(View.VISIBLE, sheet.emptyView.getVisibility());
        search(root, "");
        assertEquals(6, shown(root));
        search(root, "kiss");
        assertEquals(1, shown(root));

        // Picking sends a message with media type 20, which must also be the last message in the
        // chat's adapter.
        sheet.recyclerView.getChildAt(0).performClick();
        settle();
        assertEquals("Heart 20 sticker_heart", lastSent());
        List<MessageInfo> shown = ((ConversationAdapter) chat.adapter).messages;
        assertEquals("Heart", shown.get(shown.size() - 1).getText());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aStickerSheetWhoseViewIsMadeAgainShowsItsStickers() throws Exception {
        chat.findViewById(R.id.picker_sticker).performClick();
        settle();
        StickerSearchDialogFragment sheet = (StickerSearchDialogFragment) chat.pickerController.searchFragment;
        search(sheet.getView(), "kiss");
        // Detaching and attaching with commitNow makes the sheet build a new view at once.
        chat.getSupportFragmentManager().beginTransaction().detach(sheet).commitNow();
        ShadowLooper.idleMainLooper();
        chat.getSupportFragmentManager().beginTransaction().attach(sheet).commitNow();
        // The new view gets its entry's text back, and the grid shows what that text finds.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("kiss", sheet.searchInput.getText().toString());
        assertEquals(1, shown(sheet.getView()));
    }
}
