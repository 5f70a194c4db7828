/*
 * Drives four compose screens through Robolectric: a reply screen, a text-status composer, a
 * message popup and a share target for plain text. Each test types into the screen's entry and
 * checks which buttons and previews show. It also checks the typing state the presence server
 * holds for the chat and what the messaging server recorded on send. The sends helper holds the
 * shared send check, and Launcher.settle is called after each step whose background work must
 * finish before a view is read.
 */
package com.lanvedor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message.MessageServer;
import app.message.PresenceServer;
import com.lanvedor.notification.PopupNotification;

/** The reply, text-status, popup and shared-text screens as one types into them and sends. */
@RunWith(RobolectricTestRunner.class)
public class ComposersTest {

    /** Taps send and tells whether the entry emptied and the messaging server got the text for the chat. */
    static boolean sends(View send, EditText entry, String chat) throws Exception {
        // Read before the click, since a successful send empties the entry.
        String text = entry.getText().toString();
        send.performClick();
        Launcher.settle();
        List<String> sent = MessageServer.sent();
        // The last recorded message must be the chat, then one word-character token, then the
        // text; a record like "jid abc123 On my way" matches for the reply test.
        return entry.length() == 0 && sent.get(sent.size() - 1).matches(chat + " \\w+ " + text);
    }

    @Test
    public void replySwapsMicAndCounterForSendSendsComposingAndSends() throws Exception {
        String jid = "15550103333@user.lanvedor.net";
        MessageReplyActivity reply = Robolectric.buildActivity(MessageReplyActivity.class,
                new Intent().putExtra("jid", jid).putExtra("text", "Lunch?")).setup().get();
        // One typed character swaps the mic and counter out for an enabled send button and reports
        // composing.
        reply.inputView.getText().append("y");
        assertTrue(reply.sendButton.isEnabled());
        assertEquals(View.VISIBLE, reply.sendButton.getVisibility());
        assertEquals(View.GONE, reply.micButton.getVisibility());
        assertEquals(View.GONE, reply.counter.getVisibility());
        assertEquals("composing", PresenceServer.stateOf(jid));
        // A single space counts as blank, so send is disabled and the mic and counter return, but
        // the state stays composing until a send.
        reply.inputView.setText(" ");
        assertFalse(reply.sendButton.isEnabled());
        assertEquals(View.VISIBLE, reply.micButton.getVisibility());
        assertEquals(View.VISIBLE, reply.counter.getVisibility());
        assertEquals("composing", PresenceServer.stateOf(jid));
        reply.inputView.setText("On my way");
        assertTrue(sends(reply.sendButton, reply.inputView, jid));
        // After the send the chat's state drops to paused.
        assertEquals("paused", PresenceServer.stateOf(jid));
    }

    @Test
    public void textStatusPreviewsItsLinkTurnsSuggestionsOffForLongTextAndPosts() throws Exception {
        TextStatusComposerActivity status = Robolectric.buildActivity(TextStatusComposerActivity.class).setup().get();
        // An empty composer starts with send disabled.
        assertFalse(status.sendButton.isEnabled());
        status.editor.getText().append("a");
        assertTrue(status.sendButton.isEnabled());
        // The link has no scheme; after settle the preview shows the path's words and host, then
        // the host alone on a second line.
        status.editor.getText().append(" see example.org/daily-news");
        Launcher.settle();
        assertEquals("daily news - example.org\nexample.org", status.previewView.getText().toString());

        int type = status.editor.getInputType();
        // Builds 700 'w' characters by replacing each zero char in a fresh 700-char array.
        status.editor.setText(new String(new char[700]).replace('\0', 'w'));
        // Long text adds the no-suggestions flag to whatever input type the editor had and hides
        // the link preview; one more character keeps the flag.
        assertEquals(type | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, status.editor.getInputType());
        assertEquals(View.GONE, status.previewView.getVisibility());
        status.editor.getText().append("w");
        assertEquals(type | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, status.editor.getInputType());
        status.editor.setText("Out for a walk");
        assertTrue(sends(status.sendButton, status.editor, "status@broadcast"));
        // Sending short text restores the original input type and leaves send disabled on the
        // emptied editor.
        assertEquals(type, status.editor.getInputType());
        assertFalse(status.sendButton.isEnabled());
    }

    @Test
    public void popupEnablesSendSendsComposingAndSends() throws Exception {
        String jid = "15550104444@user.lanvedor.net";
        PopupNotification popup = Robolectric.buildActivity(PopupNotification.class,
                new Intent().putExtra("jid", jid).putExtra("text", "Hi!")).setup().get();
        // The row is disabled first so the next assertion shows that typing itself enables it.
        popup.inputRow.setEnabled(false);
        popup.inputView.getText().append("o");
        assertTrue(popup.inputRow.isEnabled());
        assertTrue(popup.sendButton.isEnabled());
        assertEquals(View.GONE, popup.micButton.getVisibility());
        assertEquals("composing", PresenceServer.stateOf(jid));
        assertTrue(sends(popup.sendButton, popup.inputView, jid));
        // After the send the mic is shown again and the state is paused.
        assertEquals(View.VISIBLE, popup.micButton.getVisibility());
        assertEquals("paused", PresenceServer.stateOf(jid));
    }

    @Test
    public void sharedTextIsPreviewedThenSentToThePickedChat() throws Exception {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "read shop.example.net/sale");
        // Confirms the manifest routes a plain-text ACTION_SEND to the share screen.
        assertEquals(ShareTextActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(shared, 0).activityInfo.name);
        ShareTextActivity share = Robolectric.buildActivity(ShareTextActivity.class, shared).setup().get();
        // The share screen starts the contact picker for a result; the test answers it with a
        // one-element "jids" list.
        Intent picker = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(ContactPickerActivity.class.getName(), picker.getComponent().getClassName());
        String jid = "15550101111@user.lanvedor.net";
        shadowOf(share).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("jids", new ArrayList<>(List.of(jid))));
        Launcher.settle();
        // The preview dialog is found in the activity's content container.
        SharedTextPreviewDialogFragment preview = (SharedTextPreviewDialogFragment) share.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("sale - shop.example.net\nshop.example.net", preview.previewView.getText().toString());
        preview.inputView.getText().append("s");
        // Editing hides the old preview at once; after 700 ms of idle time and a settle it shows
        // the preview for the edited link.
        assertEquals(View.GONE, preview.previewView.getVisibility());
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Launcher.settle();
        assertEquals("sales - shop.example.net\nshop.example.net", preview.previewView.getText().toString());
        shadowOf(share).clickMenuItem(R.id.share_send);
        Launcher.settle();
        String sent = MessageServer.sent().get(MessageServer.sent().size() - 1);
        // The sent message carries the edited text, and the share screen finishes after sending.
        assertTrue(sent.startsWith(jid) && sent.endsWith(" read shop.example.net/sales"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void blankSharedTextIsNotSent() throws Exception {
        ShareTextActivity share = Robolectric.buildActivity(ShareTextActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "   ")).setup().get();
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("jids", new ArrayList<>(List.of("15550101111@user.lanvedor.net"))));
        Launcher.settle();
        // Counted before tapping send, so the test can show that nothing was added for
        // whitespace-only text and that the screen stays open.
        int sent = MessageServer.sent().size();
        shadowOf(share).clickMenuItem(R.id.share_send);
        Launcher.settle();
        assertEquals(sent, MessageServer.sent().size());
        assertFalse(share.isFinishing());
    }
}
