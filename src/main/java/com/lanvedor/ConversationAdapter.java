package com.lanvedor;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.message.ChatRowTextFormatter;
import app.message.Initializer;
import app.message.MessageInfo;
import app.message.MessageLookup;
import app.message.ResourceProvider;
import app.message.RowBinderBase;
import app.message.TextBreaking;

/**
 * The chat screen's messages, oldest at the top, each with the text its chat-list row would show;
 * the words of the chat's search are highlighted.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Row> {

    static class Row extends RecyclerView.ViewHolder {
        final TextView text;

        Row(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final Conversation conversation;
    private final RecyclerView list;
    public final List<MessageInfo> messages = new ArrayList<>();

    public ConversationAdapter(Conversation conversation, RecyclerView list) {
        this.conversation = conversation;
        this.list = list;
    }

    /** Reads the chat's messages in the background, after the sends queued before, and shows the newest. */
    public void load() {
        Initializer.execute(() -> {
            List<MessageInfo> loaded = MessageLookup.getInstance().getMessages(conversation.chatJid);
            conversation.handler.post(() -> {
                messages.clear();
                messages.addAll(loaded);
                notifyDataSetChanged();
                list.scrollToPosition(Math.max(0, messages.size() - 1));
            });
        });
    }

    /** The chat's search: shows the newest message that holds one of the query's words. */
    public void scrollToMatch(String query) {
        List<String> words = TextBreaking.compute(query, conversation.settings);
        for (int position = messages.size() - 1; position >= 0; position--) {
            if (highlight(new SpannableString(textOf(position)), words, 0)) {
                list.scrollToPosition(position);
                return;
            }
        }
    }

    private String textOf(int position) {
        String text = RowBinderBase.getText(ChatRowTextFormatter.getInstance(), ResourceProvider.getInstance(), messages.get(position));
        return text == null ? "" : text;
    }

    /** Marks each place where the text holds one of the words; false when it holds none. */
    private static boolean highlight(Spannable text, List<String> words, int color) {
        boolean found = false;
        String plain = text.toString();
        for (String word : words) {
            for (int start = 0; start + word.length() <= plain.length(); start++) {
                if (plain.regionMatches(true, start, word, 0, word.length())) {
                    text.setSpan(new BackgroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    found = true;
                }
            }
        }
        return found;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(text);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Spannable text = new SpannableString(textOf(position));
        if (conversation.breakText != null) {
            highlight(text, conversation.breakText, ContextCompat.getColor(conversation, R.color.chat_search_highlight));
        }
        row.text.setText(text);
        row.text.setGravity(messages.get(position).key.fromMe ? Gravity.END : Gravity.START);
    }
}
