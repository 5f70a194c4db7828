package com.lanvedor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.message.ChatJid;
import app.message.FormattingHelper;
import app.message.GifCache;
import app.message.JidUtils;
import app.message.LinkPreview;
import app.message.SearchSession;
import app.message.StatusWatcher;
import app.message.ViewColorHolder;
import core.BaseActivity;

/** Writes a text status: the text, the preview of a typed link, and the send button. */
public class TextStatusComposerActivity extends BaseActivity {

    public final ViewColorHolder styleHolder = new ViewColorHolder();
    public final FormattingHelper formattingHelper = new FormattingHelper();
    public final GifCache gifCache = GifCache.getInstance();
    public EditText editor;
    public View sendButton;
    public TextView previewView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    /** The link of the text at the last edit, and the one whose preview was dismissed. */
    public String previewLink;
    public String dismissedLink;
    public SearchSession searchSession;
    public final ChatJid chatJid = JidUtils.parseJid("status@broadcast");
    /** The input type the entry had before long text turned its suggestions off, or 0. */
    public int savedInputType;

    /** The length of the text between start and end, in characters as one reads them. */
    public static int measure(CharSequence text, int start, int end) {
        return Character.codePointCount(text, start, end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_status_composer);
        editor = findViewById(R.id.entry);
        sendButton = findViewById(R.id.send);
        previewView = findViewById(R.id.link_preview);
        sendButton.setEnabled(false);
        editor.addTextChangedListener(new StatusWatcher(this));
        sendButton.setOnClickListener(v -> Conversation.send(chatJid, editor));
    }

    /** Shows the preview of the typed link; null, or a preview of a link no longer typed, hides it. */
    public void setSearchResult(LinkPreview preview) {
        Conversation.showPreview(previewView, preview, previewLink);
    }
}
