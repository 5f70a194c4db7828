package com.lanvedor;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.message.ContactStore;
import app.message.Jid2;
import app.message.PresenceServer;

/** The chat screen: typing, clearing, a pasted link, a read-only chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    static Conversation start(String jid) {
        Intent intent = Conversation.createIntent(RuntimeEnvironment.getApplication(), ContactStore.getInstance().getContact(Jid2.fromString(jid)));
        return Robolectric.buildActivity(Conversation.class, intent).setup().get();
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
        assertNotNull(chat.inputRow.getAnimation());
        assertEquals("composing", PresenceServer.stateOf(jid));
        assertEquals("1", chat.counter.getText().toString());

        entry.setText("");
        assertFalse(chat.sendButton.isEnabled());
        assertEquals(View.GONE, chat.sendButton.getVisibility());
        assertEquals(View.VISIBLE, chat.micButton.getVisibility());
        assertEquals(View.VISIBLE, chat.sendContainer.getVisibility());
        assertEquals("paused", PresenceServer.stateOf(jid));

        entry.setText("look https://www.example.com/news/big-day now");
        Launcher.settle();
        assertEquals(View.VISIBLE, chat.previewView.getVisibility());
        assertEquals("big day - example.com\nwww.example.com", chat.previewView.getText().toString());

        entry.setText("no link");
        assertEquals(View.GONE, chat.previewView.getVisibility());
    }

    @Test
    public void aReadOnlyChatSendsNoTypingState() {
        Conversation chat = start("12345@broadcast");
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
        assertNotNull(chat.pendingRunnable);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Launcher.settle();
        assertEquals("ab - x.org\nx.org", chat.previewView.getText().toString());
    }
}
