package com.lanvedor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.message.GifCache;
import app.message.Initializer;
import app.message.MediaLoader;
import app.message.SharedTextWatcher;
import app.message.TextNormalizer;
import app.message.ViewColorHolder;

/** The preview of shared text: the text, editable, and the preview of its link. */
public class SharedTextPreviewDialogFragment extends BaseSharedPreviewDialogFragment {

    public final ViewColorHolder styleHolder = new ViewColorHolder();
    public final GifCache gifCache = GifCache.getInstance();
    public EditText inputView;
    public TextView previewView;
    /** The link of the text, whose preview shows. */
    public String link;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable lookup = () -> MediaLoader.query(Initializer.getInstance(), null, link, preview -> {
        if (previewView != null) {
            Conversation.showPreview(previewView, preview, link);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shared_text_preview, container, false);
        inputView = view.findViewById(R.id.entry);
        previewView = view.findViewById(R.id.link_preview);
        inputView.addTextChangedListener(new SharedTextWatcher(this));
        Bundle arguments = getArguments();
        if (arguments != null) {
            inputView.setText(arguments.getString("text"));
        }
        return view;
    }

    /** Looks up the preview of the text's link: at once for a paste or a typed space, else 700 ms after the last edit. */
    public void updateText(Editable text, boolean immediate) {
        handler.removeCallbacks(lookup);
        link = TextNormalizer.normalize(text.toString());
        Conversation.showPreview(previewView, link == null ? null : MediaLoader.load(link), link);
        if (link != null) {
            handler.postDelayed(lookup, immediate ? 0 : 700);
        }
    }
}
