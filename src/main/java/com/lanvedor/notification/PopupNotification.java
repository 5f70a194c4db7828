/*
 * Shows an incoming message's text in a card with a reply entry. The chat is resolved once, from
 * the "jid" extra. The send button passes the entry to Conversation.send for that chat. A
 * vertical-swipe behaviour on the card calls back into onDismiss, which closes the activity. A
 * PopupWatcher reacts to typing in the entry.
 */
package com.lanvedor.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanvedor.Conversation;
import com.lanvedor.R;
import com.lanvedor.VerticalSwipeDismissBehavior;

import app.message.ChatJid;
import app.message.ChatState;
import app.message.ComponentHolder;
import app.message.ContactStore;
import app.message.DismissCallback;
import app.message.FormattingHelper;
import app.message.GifCache;
import app.message.Jid2;
import app.message.PopupWatcher;
import app.message.ViewColorHolder;

/** The popup of an incoming message, with a quick reply; a vertical swipe of its card closes it. */
public class PopupNotification extends AppCompatActivity implements DismissCallback {

    /** The reply row; it is enabled once one types. */
    public View inputRow;
    /** The chat of the message, or null when the popup shows none. */
    public ComponentHolder contact;
    public final ChatState chatState = ChatState.getInstance();
    public final ViewColorHolder styleHolder = new ViewColorHolder();
    public final FormattingHelper formattingHelper = new FormattingHelper();
    public final GifCache gifCache = GifCache.getInstance();
    public EditText inputView;
    public View sendButton;
    public View micButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_notification);
        inputRow = findViewById(R.id.input_row);
        inputView = findViewById(R.id.entry);
        sendButton = findViewById(R.id.send);
        micButton = findViewById(R.id.mic);
        // Without a jid extra, contact stays null and Send does nothing.
        String jid = getIntent().getStringExtra("jid");
        if (jid != null) {
            contact = ContactStore.getInstance().getContact(Jid2.fromString(jid));
        }
        ((TextView) findViewById(R.id.quoted)).setText(getIntent().getStringExtra("text"));
        // The watcher is given the whole activity, whose views are public fields.
        inputView.addTextChangedListener(new PopupWatcher(this));
        sendButton.setOnClickListener(v -> {
            if (contact != null) {
                // The chat jid is the contact's ChatJid component; the cast expects that component
                // to be of that class.
                Conversation.send((ChatJid) contact.getComponent(ChatJid.class), inputView);
            }
        });
        VerticalSwipeDismissBehavior swipe = new VerticalSwipeDismissBehavior();
        // The behaviour reports back to this activity, and only onDismiss acts on it.
        swipe.dismissCallback = this;
        ((CoordinatorLayout.LayoutParams) findViewById(R.id.popup_card).getLayoutParams()).setBehavior(swipe);
    }

    @Override
    public void onDismiss(View card) {
        finish();
    }

    @Override
    public void onDragStateChanged(int state) {
    }

    @Override
    public void onDragProgress(View card, float fraction) {
    }
}
