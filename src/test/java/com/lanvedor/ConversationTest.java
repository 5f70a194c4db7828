/*
 * Exercises the chat screen end to end under Robolectric. Tests either open a chat from the home
 * list after loading chats.sql, or start one directly through start, which builds the intent that
 * Conversation.createIntent makes for a contact. Reading rows through row lets tests check scroll
 * position as well as text. Sending, search highlighting, menu launches, typing state, link
 * previews and the read-only case are each checked against the presence and message servers.
 */
package com.lanvedor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message.ContactStore;
import app.message.Jid2;
import app.message.MessageServer;
import app.message.PresenceServer;

import com.lanvedor.conversationslist.ViewHolder;
import com.lanvedor.gallery.MediaGalleryActivity;

import org.robolectric.android.controller.ActivityController;

/** The chat screen: its messages, sending, its search, typing, clearing, a pasted link, a read-only chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    static Conversation start(String jid) {
        // The contact is looked up from the jid string, so the chat needs no database row to open.
        Intent intent = Conversation.createIntent(RuntimeEnvironment.getApplication(), ContactStore.getInstance().getContact(Jid2.fromString(jid)));
        return Robolectric.buildActivity(Conversation.class, intent).setup().get();
    }

    /** The text the chat's list shows at the position, or null while the row is out of view. */
    static CharSequence row(Conversation chat, int position) {
        RecyclerView.ViewHolder row = ((RecyclerView) chat.findViewById(R.id.messages)).findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView).getText();
    }

    @Test
    public void aChatOfTheListShowsItsMessagesAndSendsWhatIsTyped() throws Exception {
        String ann = "15550101111@user.lanvedor.net";
        Launcher.runSql(new String(Files.readAllBytes(Paths.get("src/test/resources/chats.sql"))));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Launcher.settle();
        RecyclerView list = (RecyclerView) ((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewHolder) list.findViewHolderForAdapterPosition(0)).contentView.performClick();
        Conversation chat = Robolectric.buildActivity(Conversation.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        Launcher.settle();
        assertEquals("\uD83D\uDC7E Cat waving", row(chat, 0).toString());
        assertEquals("See you at six", row(chat, 1).toString());

        chat.inputView.setText("Ferry at 9");
        chat.sendButton.performClick();
        Launcher.settle();
        // The sent text appears as the third row, after the two loaded messages, and the entry is
        // emptied.
        assertEquals("Ferry at 9", row(chat, 2).toString());
        assertEquals("", chat.inputView.getText().toString());
        assertEquals("paused", PresenceServer.stateOf(ann));
        List<String> sent = MessageServer.sent();
        assertTrue(sent.get(sent.size() - 1).matches(ann + " \\w+ Ferry at 9"));

        // Pausing and resuming the home screen makes its list reload, so the first row's last
        // message becomes the one just sent.
        home.pause().resume();
        Launcher.settle();
        assertEquals("Ferry at 9", ((TextView) ((ViewHolder) list.findViewHolderForAdapterPosition(0)).messageText).getText().toString());
    }

    @Test
    public void theSearchHighlightsTheWordsAndShowsTheNewestMessageWithThemOncePaused() throws Exception {
        String bob = "15550102222@user.lanvedor.net";
        // Adds one message at timestamp 1 and, through a recursive query counting i from 2 to 40,
        // 39 more, so the chat holds 40 messages at positions 0 to 39.
        Launcher.runSql("INSERT INTO messages (chat_jid, key_id, timestamp, text) VALUES ('" + bob + "', 'F', 1, 'Ferry at 9');\n"
                + "INSERT INTO messages (chat_jid, key_id, timestamp, text) WITH RECURSIVE n(i) AS (SELECT 2 UNION ALL SELECT i + 1 FROM n WHERE i < 40)"
                + " SELECT '" + bob + "', 'K' || i, i, 'Line ' || i FROM n;\n");
        Conversation chat = start(bob);
        Launcher.settle();
        // The list opens scrolled to the newest message, so position 0 is out of view while
        // position 39 is shown.
        assertNull(row(chat, 0));
        assertEquals("Line 40", row(chat, 39).toString());

        shadowOf(chat).clickMenuItem(R.id.menu_search);
        EditText search = chat.findViewById(R.id.chat_search);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_search_bar).getVisibility());
        // An upper-case query against "Ferry at 9" shows that matching ignores case.
        search.setText("FERRY");
        assertTrue(chat.findViewById(R.id.chat_search_clear).isEnabled());
        // After 500 ms of idle time the search has run, the oldest message is in view, and exactly
        // one highlight span covers the word in its stored case.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Spanned first = (Spanned) row(chat, 0);
        BackgroundColorSpan[] marks = first.getSpans(0, first.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("Ferry", first.subSequence(first.getSpanStart(marks[0]), first.getSpanEnd(marks[0])).toString());

        // Clearing empties the query and disables the clear button again.
        chat.findViewById(R.id.chat_search_clear).performClick();
        assertEquals("", search.getText().toString());
        assertFalse(chat.findViewById(R.id.chat_search_clear).isEnabled());
    }

    @Test
    public void theMenuOpensTheChatsGalleryAndLiveList() {
        String jid = "15550101111@user.lanvedor.net";
        Conversation chat = start(jid);
        shadowOf(chat).clickMenuItem(R.id.menu_gallery);
        Intent gallery = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Both menu launches pass the chat's jid as the "jid" extra.
        assertEquals(jid, gallery.getStringExtra("jid"));
        shadowOf(chat).clickMenuItem(R.id.menu_live_locations);
        Intent live = shadowOf(chat).getNextStartedActivity();
        assertEquals(LiveLocationActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(jid, live.getStringExtra("jid"));
    }

    @Test
    public void typingSwapsTheButtonsSendsComposingAndPreviewsALink() throws Exception {
        String jid = "15550101111@user.lanvedor.net";
        Conversation chat = start(jid);
        EditText entry = chat.inputView;
        assertEquals(View.VISIBLE, chat.micButton.getVisibility());
        assertFalse(chat.sendButton.isEnabled());

        entry.getText().append("h");
        assertTrue(chat.sendButton.isEnabled());
        assertEquals(View.VISIBLE, chat.sendButton.getVisibility());
        assertEquals(View.GONE, chat.micButton.getVisibility());
        // Typing starts an animation on the input row.
        assertNotNull(chat.inputRow.getAnimation());
        assertEquals("composing", PresenceServer.stateOf(jid));
        // The counter shows the entry's length, here 1.
        assertEquals("1", chat.counter.getText().toString());

        entry.setText("");
        assertFalse(chat.sendButton.isEnabled());
        assertEquals(View.GONE, chat.sendButton.getVisibility());
        assertEquals(View.VISIBLE, chat.micButton.getVisibility());
        // Emptying the entry hides send, shows the mic, keeps the send container visible and moves
        // the state to paused.
        assertEquals(View.VISIBLE, chat.sendContainer.getVisibility());
        assertEquals("paused", PresenceServer.stateOf(jid));

        entry.setText("look https://www.example.com/news/big-day now");
        Launcher.settle();
        assertEquals(View.VISIBLE, chat.previewView.getVisibility());
        // With a scheme and a "www" host, the preview's second line keeps the full host while the
        // first line drops the "www".
        assertEquals("big day - example.com\nwww.example.com", chat.previewView.getText().toString());

        entry.setText("no link");
        // Text with no link hides the preview at once, without waiting.
        assertEquals(View.GONE, chat.previewView.getVisibility());
    }

    @Test
    public void aReadOnlyChatSendsNoTypingState() {
        Conversation chat = start("12345@broadcast");
        // A "@broadcast" jid opens read-only: typing reports no presence state, yet the send
        // button is visible.
        chat.inputView.setText("hello");
        assertTrue(chat.readOnly);
        assertNull(PresenceServer.stateOf("12345@broadcast"));
        assertEquals(View.VISIBLE, chat.sendButton.getVisibility());
    }

    @Test
    public void aTypedLinkWaitsForThePause() throws Exception {
        Conversation chat = start("15550102222@user.lanvedor.net");
        chat.inputView.setText("x.org/a");
        chat.inputView.getText().append("b");
        // Right after the edit a delayed preview task is pending; the preview only updates once
        // 700 ms of idle time pass.
        assertNotNull(chat.pendingRunnable);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Launcher.settle();
        assertEquals("ab - x.org\nx.org", chat.previewView.getText().toString());
    }
}
