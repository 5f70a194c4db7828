/*
 * Checks the home screen's chat list as built from chats.sql through the real adapter and row
 * binders. start loads the SQL, sets up HomeActivity and takes the list as the first child of the
 * content view, and row reads a bound view holder by position. ChatState is a shared singleton
 * that tapping and long-tapping write to, so clearState empties its selection and current jid
 * after each test to keep tests apart. Tests cover row contents, scrolling to later rows, tap and
 * long-tap, and the options menu.
 */
package com.lanvedor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.ChatJid;
import app.message.ChatState;
import app.message.Jid2;

import com.lanvedor.conversationslist.ViewHolder;
import com.lanvedor.twofactor.TwoStepActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** The start screen lists the chats of the database through the real adapter and binders. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsFragmentTest {
    private static final ChatJid ANN = (ChatJid) Jid2.fromString("15550101111@user.lanvedor.net");
    private ActivityController<HomeActivity> controller;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        Launcher.runSql(new String(Files.readAllBytes(Paths.get("src/test/resources/chats.sql")), StandardCharsets.UTF_8));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Launcher.settle();
        // The list is found by position rather than id, so it must stay the content view's first
        // child.
        list = (RecyclerView) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void clearState() {
        ChatState.getInstance().getSelectedJids().clear();
        ChatState.getInstance().myJid = null;
    }

    private ViewHolder row(int position) {
        return (ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsEachChatWithItsLastMessage() {
        // The file yields 10 chats; the first is pinned and muted and has a status icon but no
        // unread badge.
        assertEquals(10, list.getAdapter().getItemCount());
        ViewHolder pinned = row(0);
        assertEquals("Ann Lee", text(pinned.rowViews.titleViews.titleText));
        assertEquals("See you at six", text(pinned.messageText));
        assertEquals(View.VISIBLE, pinned.muteIcon.getVisibility());
        assertEquals(View.VISIBLE, pinned.pinIcon.getVisibility());
        assertEquals(View.VISIBLE, pinned.statusIcon.getVisibility());
        assertEquals(View.GONE, pinned.unreadBadge.getVisibility());

        ViewHolder group = row(1);
        assertEquals("Climbing club", text(group.rowViews.titleViews.titleText));
        // Group rows prefix the last message with its sender's name.
        assertEquals("Bob: Rope is packed", text(group.messageText));
        assertEquals(View.GONE, group.contentView.getVisibility());

        ViewHolder system = row(2);
        assertEquals("+15550103333", text(system.rowViews.titleViews.titleText));
        assertEquals("+15550103333 left", text(system.messageText));

        ViewHolder unread = row(3);
        assertEquals("Lunch tomorrow?", text(unread.messageText));
        // The badge shows the count and a spoken description of it.
        assertEquals("3", text(unread.unreadBadge));
        assertEquals("3 unread messages", unread.unreadBadge.getContentDescription());
        assertEquals(View.GONE, unread.muteIcon.getVisibility());
    }

    @Test
    public void systemMediaAndStatusRowsShowTheirLines() throws Exception {
        String[] lines = {"Leo was added", "\ud83d\udcc4 Tickets.pdf", "\ud83d\udc7e Thumbs up", "Dan changed their profile photo",
                "Eve turned on disappearing messages. New messages will disappear after 1 day.", "Hiking all weekend"};
        for (int i = 0; i < lines.length; i++) {
            // Rows 4 to 9 are scrolled into view one at a time, since
            // findViewHolderForAdapterPosition gives null for a position that has not been laid
            // out.
            list.scrollToPosition(4 + i);
            Launcher.settle();
            assertEquals(lines[i], text(row(4 + i).messageText));
        }
    }

    @Test
    public void tapOpensTheChatAndLongTapSelectsIt() throws Exception {
        row(0).contentView.performClick();
        assertEquals("com.lanvedor.Conversation", shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Opening a chat records its jid as ChatState's current one.
        assertEquals(ANN, ChatState.getInstance().getMyJid());

        // performLongClick returns true when handled; the first long tap selects the chat, shows
        // the selection layout and gives the row a plain colour background.
        assertTrue(row(0).contentView.performLongClick());
        Launcher.settle();
        assertTrue(ChatState.getInstance().getSelectedJids().contains(ANN));
        assertEquals(View.VISIBLE, row(0).selectionLayout.getVisibility());
        assertTrue(row(0).rootView.getBackground() instanceof ColorDrawable);
        // A second long tap on the same row clears the selection.
        row(0).contentView.performLongClick();
        Launcher.settle();
        assertEquals(View.GONE, row(0).selectionLayout.getVisibility());
    }

    @Test
    public void menuOpensTheTextStatusComposerAndTwoStepVerification() {
        // A RoboMenu is filled by calling onCreateOptionsMenu directly, then items are chosen
        // through onOptionsItemSelected without showing a menu.
        Menu menu = new RoboMenu(controller.get());
        controller.get().onCreateOptionsMenu(menu);
        controller.get().onOptionsItemSelected(menu.findItem(R.id.home_text_status));
        assertEquals(TextStatusComposerActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Two-step verification", menu.findItem(R.id.home_two_step).getTitle().toString());
        controller.get().onOptionsItemSelected(menu.findItem(R.id.home_two_step));
        assertEquals(TwoStepActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
