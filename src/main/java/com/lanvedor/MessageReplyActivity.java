package com.lanvedor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.message.ChatJid;
import app.message.ChatState;
import app.message.ContactInfo;
import app.message.ContactStore;
import app.message.FormattingHelper;
import app.message.GifCache;
import app.message.Jid2;
import app.message.ReplyWatcher;
import app.message.ViewColorHolder;
import core.BaseActivity;

/** The reply to a message: the quoted text, the entry, and its send and mic buttons. */
public class MessageReplyActivity extends BaseActivity {

    /** Sends the chat the typing state. */
    public final ChatState composeState = ChatState.getInstance();
    public final ViewColorHolder styleHolder = new ViewColorHolder();
    public final FormattingHelper formattingHelper = new FormattingHelper();
    public final GifCache gifCache = GifCache.getInstance();
    public EditText inputView;
    public View sendButton;
    public View micButton;
    public View inputRow;
    /** The hint beside the mic, shown while the entry is empty. */
    public View counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_reply);
        inputView = findViewById(R.id.entry);
        sendButton = findViewById(R.id.send);
        micButton = findViewById(R.id.mic);
        inputRow = findViewById(R.id.input_row);
        counter = findViewById(R.id.counter);
        ContactInfo chat = ContactStore.getInstance().getContact(Jid2.fromString(getIntent().getStringExtra("jid")));
        ((TextView) findViewById(R.id.quoted)).setText(getIntent().getStringExtra("text"));
        inputView.addTextChangedListener(new ReplyWatcher(this, chat));
        sendButton.setOnClickListener(v -> Conversation.send((ChatJid) chat.jid, inputView));
    }
}
