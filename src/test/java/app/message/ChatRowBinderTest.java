/*
 * Tests a chat-list row binder under Robolectric by binding several kinds of chat into one reused
 * row holder and checking what the row's views show. Each bind first runs a task that builds the
 * row data, then hands that data to bindRow. The placeholder test passes the same holder to a
 * second binder, so it checks that a later bind resets what an earlier bind left. Selected chats
 * live in the shared ChatState, which is cleared after each test.
 */
package app.message;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvedor.Launcher;
import com.lanvedor.R;
import com.lanvedor.conversationslist.ViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The branches of a chat row's binding, on one reused row. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowBinderTest {
    private static final ChatJid BROADCAST = (ChatJid) Jid2.fromString("123@broadcast");
    private static final ChatJid GROUP = (ChatJid) Jid2.fromString("1234-5678@group.lanvedor.net");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewHolder holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.conversations_row, null));
    /**
     * The binder is built for each test instance from the shared singletons and the one holder, so
     * every bind writes into the same views.
     */
    private final ChatRowBinder chatBinder = new ChatRowBinder(holder, activity, activity, () -> { }, false, Clock.getInstance(), null,
            ContactManager.getInstance(), new MessageSettings(), UnreadCounter.getInstance(), SearchConfig.getInstance(),
            PaymentAmountFormatter.getInstance(), null, ContactStore.getInstance(), StatusCache.getInstance(), null, NameResolver.getInstance(),
            ResourceProvider.getInstance(), null, TypingTracker.getInstance(), ChatLockManager.getInstance(), AvatarLoader.getInstance(), null,
            ChatRowTextFormatter.getInstance(), ChatState.getInstance());

    @After
    public void clearSelection() {
        // ChatState is a singleton, so without this a chat selected in one test would stay
        // selected in the next.
        ChatState.getInstance().getSelectedJids().clear();
    }

    private void bind(ChatJid jid) {
        // call() runs the data step on the test thread itself, and its result is cast to RowData
        // for the binding step.
        chatBinder.bindRow((RowData) new RowBindTask(chatBinder, jid).call());
    }

    @Test
    public void broadcastRowsTakeNoClicks() {
        bind(BROADCAST);
        // A broadcast row gets no click listener and a disabled avatar, and its empty-chat text
        // names the broadcast list.
        assertFalse(holder.contentView.hasOnClickListeners());
        assertFalse(holder.avatarView.isEnabled());
        assertEquals("No messages in this broadcast list", holder.messageText.getText().toString());
    }

    @Test
    public void markedUnreadAndDisappearingChatsShowTheirBadges() {
        // The test expects an unread_count of -1 to show as marked unread, and ephemeral_seconds
        // 7200, which is 7200 / 3600 = 2 hours, to give the two-hour wording.
        Launcher.runSql("INSERT INTO chats (jid, unread_count, ephemeral_seconds) VALUES ('15550104444@user.lanvedor.net', -1, 7200);\n");
        bind((ChatJid) Jid2.fromString("15550104444@user.lanvedor.net"));
        assertEquals(View.VISIBLE, holder.unreadBadge.getVisibility());
        // A chat marked as unread shows the badge with no count text; only the content description
        // carries the meaning.
        assertEquals("", holder.unreadBadge.getText().toString());
        assertEquals("Marked as unread", holder.unreadBadge.getContentDescription());
        assertEquals(View.VISIBLE, holder.ephemeralIcon.getVisibility());
        assertEquals("Messages disappear after 2 hours", holder.ephemeralIcon.getContentDescription());
    }

    @Test
    public void aPlaceholderRowClearsWhatAChatRowLeft() {
        ChatJid chat = (ChatJid) Jid2.fromString("15550105555@user.lanvedor.net");
        // Selecting the chat before binding gives the row a background and a visible selection
        // layout, which the placeholder bind must then remove.
        ChatState.getInstance().getSelectedJids().add(chat);
        bind(chat);
        assertNotNull(holder.rootView.getBackground());
        assertEquals(View.VISIBLE, holder.selectionLayout.getVisibility());

        // A second binder for placeholder rows is built on the same holder, the way a recycled row
        // would be reused.
        EmptyRowBinder groupBinder = new EmptyRowBinder(holder, activity, activity, null, Clock.getInstance(), null, ContactManager.getInstance(),
                new MessageSettings(), SearchConfig.getInstance(), PaymentAmountFormatter.getInstance(), null, NameResolver.getInstance(),
                ResourceProvider.getInstance(), null, null, ChatRowTextFormatter.getInstance(), ChatState.getInstance());
        // GroupBindTask builds placeholder data from the group's message info, and the result is
        // cast to PlaceholderRowData.
        groupBinder.bindRow((PlaceholderRowData) new GroupBindTask(ContactStore.getInstance(), TypingTracker.getInstance().getMessageInfo(GROUP)).call());
        assertNull(holder.rootView.getBackground());
        assertEquals(View.GONE, holder.selectionLayout.getVisibility());
        assertFalse(holder.contentView.hasOnLongClickListeners());
        // The placeholder row's start padding must equal the avatar indent dimension, not whatever
        // padding the chat row set.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.chat_row_avatar_indent), holder.rootView.getPaddingStart());
        assertEquals("No messages in this group", holder.messageText.getText().toString());
    }

    @Test
    public void aCancelledTaskHandsOnNothing() {
        RowBindTask task = new RowBindTask(chatBinder, GROUP);
        // Cancelling before call() makes call() throw TaskCancelledException instead of returning
        // data, so no row gets bound; fail() treats a normal return as an error.
        task.cancellation.cancel();
        try {
            task.call();
            fail();
        } catch (TaskCancelledException expected) {
        }
    }
}
