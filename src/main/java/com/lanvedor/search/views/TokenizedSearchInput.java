package com.lanvedor.search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvedor.FinalBackspaceAwareEntry;
import com.lanvedor.R;
import com.lanvedor.jid.UserJid;

import app.message.ContactStore;
import app.message.NameResolver;
import app.message.SearchInputWatcher;
import app.message.SearchStore;
import app.message.SearchViewModel;
import app.message.TextWatcherCallback;
import app.message.ViewTracker;

/**
 * A search box with a type token, a contact token and the entry. A token shows while the model
 * holds it; a highlighted token (mode 1 the type's, 2 the contact's) goes with the next backspace.
 */
public class TokenizedSearchInput extends LinearLayout {

    public FinalBackspaceAwareEntry entry;
    public final TextWatcherCallback inputWatcher = new SearchInputWatcher(this);
    public SearchViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final TextView typeCheckBox;
    public final TextView contactCheckBox;
    public final View actionIcon;
    /** Leaving the entry takes the highlight off a token. */
    public final View.OnFocusChangeListener focusChangeListener = (view, focused) -> {
        if (!focused) {
            setFocus(this, 0);
        }
    };
    /** The keyboard's search action puts the keyboard away: the results follow the typing already. */
    public final TextView.OnEditorActionListener editorActionListener = (view, action, event) -> {
        ViewTracker.getInstance().hideKeyboard(view);
        return true;
    };
    /** The search icon gives the entry the focus and the keyboard. */
    public final View.OnClickListener actionIconClickListener = view -> {
        entry.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(entry, 0);
    };
    public int selectedType;
    public UserJid contact;
    public String queryText;
    public final NameResolver nameFormatter = NameResolver.getInstance();
    public final ContactStore contactManager = ContactStore.getInstance();
    /** The highlighted token: 0 none, 1 the type token, 2 the contact token. */
    public int mode;

    public TokenizedSearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tokenized_search_input, this);
        entry = findViewById(R.id.search_input_entry);
        typeCheckBox = findViewById(R.id.search_type_token);
        contactCheckBox = findViewById(R.id.search_contact_token);
        actionIcon = findViewById(R.id.search_input_icon);
    }

    /** Highlights token 1 or 2, the next backspace removes it; 0 gives the entry the focus back. */
    public static void setFocus(TokenizedSearchInput input, int which) {
        input.mode = which;
        input.refreshTokens();
    }

    public void refreshTokens() {
        refreshTypeToken();
        refreshContactToken();
    }

    /** Puts the model's text in the entry, unless the entry holds it already. */
    public void refreshEntry() {
        String text = queryText == null ? "" : queryText;
        if (!entry.textOf(entry.getText()).toString().equals(text)) {
            entry.setText(FinalBackspaceAwareEntry.MARKER + text);
            entry.setSelection(entry.length());
        }
    }

    public void refreshContactToken() {
        contactCheckBox.setVisibility(contact == null ? GONE : VISIBLE);
        if (contact != null) {
            String name = nameFormatter.getDisplayName(contactManager.getContact(contact));
            contactCheckBox.setText(name == null || name.isEmpty() ? contact.getRawString() : name);
        }
        contactCheckBox.setSelected(mode == 2);
    }

    public void refreshTypeToken() {
        typeCheckBox.setVisibility(selectedType == 0 ? GONE : VISIBLE);
        if (selectedType != 0) {
            typeCheckBox.setText(SearchStore.typeName(selectedType));
        }
        typeCheckBox.setSelected(mode == 1);
    }
}
