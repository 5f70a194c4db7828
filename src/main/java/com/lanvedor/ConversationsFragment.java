package com.lanvedor;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.AvatarLoader;
import app.message.BindTask;
import app.message.ChatJid;
import app.message.ChatLockManager;
import app.message.ChatRowBinder;
import app.message.ChatRowTextFormatter;
import app.message.ChatState;
import app.message.Clock;
import app.message.ContactManager;
import app.message.ContactStore;
import app.message.DatabaseConnection;
import app.message.DatabaseProvider;
import app.message.EmptyRowBinder;
import app.message.GroupBindTask;
import app.message.Initializer;
import app.message.Jid2;
import app.message.JidUtils;
import app.message.MessageInfo;
import app.message.MessageSettings;
import app.message.NameResolver;
import app.message.PaymentAmountFormatter;
import app.message.PlaceholderRowData;
import app.message.ResourceProvider;
import app.message.RowBindTask;
import app.message.RowData;
import app.message.RowHost;
import app.message.SearchConfig;
import app.message.StatusCache;
import app.message.TaskCancelledException;
import app.message.TypingTracker;
import app.message.UnreadCounter;

import com.lanvedor.conversationslist.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The chat list: the chats of the app's database, pinned first, then by their last message. Each
 * row's data loads on the app's background executor and is bound on the main thread.
 */
public class ConversationsFragment extends Fragment implements RowHost {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ChatJid> chats = new ArrayList<>();
    /** The last message of each group chat, which its placeholder row shows. */
    private final Map<ChatJid, MessageInfo> groupMessages = new HashMap<>();
    private final ChatAdapter adapter = new ChatAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Initializer.execute(() -> {
            List<ChatJid> loaded = loadChats();
            Map<ChatJid, MessageInfo> messages = new HashMap<>();
            for (ChatJid jid : loaded) {
                if (JidUtils.isGroupJid(jid)) {
                    messages.put(jid, TypingTracker.getInstance().getMessageInfo(jid));
                }
            }
            mainHandler.post(() -> {
                chats.clear();
                chats.addAll(loaded);
                groupMessages.clear();
                groupMessages.putAll(messages);
                adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void onRowsChanged() {
        adapter.notifyDataSetChanged();
    }

    private static List<ChatJid> loadChats() {
        List<ChatJid> jids = new ArrayList<>();
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery(
                     "SELECT jid FROM chats ORDER BY pinned DESC, (SELECT max(timestamp) FROM messages WHERE chat_jid = chats.jid) DESC", null)) {
            while (cursor.moveToNext()) {
                Jid2 jid = Jid2.fromString(cursor.getString(0));
                if (jid instanceof ChatJid) {
                    jids.add((ChatJid) jid);
                }
            }
        }
        return jids;
    }

    /** Runs a row's bind task in the background and hands its data to the row, unless cancelled. */
    private <T> void load(BindTask task, Consumer<T> bind) {
        Initializer.execute(() -> {
            try {
                T data = (T) task.call();
                mainHandler.post(() -> {
                    if (!task.cancellation.isCancelled()) {
                        bind.accept(data);
                    }
                });
            } catch (TaskCancelledException cancelled) {
                // The row shows another chat now.
            }
        });
    }

    /**
     * Chat rows, and placeholder rows for group chats. A row's views serve both kinds, so each
     * holder has both binders; a bind cancels the holder's earlier task.
     */
    private class ChatAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return chats.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversations_row, parent, false));
            holder.itemView.setTag(R.id.row_content, new ChatRowBinder(holder, getContext(), getActivity(), ConversationsFragment.this, false,
                    Clock.getInstance(), null, ContactManager.getInstance(), new MessageSettings(), UnreadCounter.getInstance(),
                    SearchConfig.getInstance(), PaymentAmountFormatter.getInstance(), null, ContactStore.getInstance(), StatusCache.getInstance(),
                    null, NameResolver.getInstance(), ResourceProvider.getInstance(), null, TypingTracker.getInstance(),
                    ChatLockManager.getInstance(), AvatarLoader.getInstance(), null, ChatRowTextFormatter.getInstance(), ChatState.getInstance()));
            holder.itemView.setTag(R.id.row_title, new EmptyRowBinder(holder, getContext(), getActivity(), ConversationsFragment.this,
                    Clock.getInstance(), null, ContactManager.getInstance(), new MessageSettings(), SearchConfig.getInstance(),
                    PaymentAmountFormatter.getInstance(), null, NameResolver.getInstance(), ResourceProvider.getInstance(), null, null,
                    ChatRowTextFormatter.getInstance(), ChatState.getInstance()));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ChatJid jid = chats.get(position);
            ChatRowBinder chatBinder = (ChatRowBinder) holder.itemView.getTag(R.id.row_content);
            EmptyRowBinder groupBinder = (EmptyRowBinder) holder.itemView.getTag(R.id.row_title);
            for (BindTask task : new BindTask[]{chatBinder.task, groupBinder.task}) {
                if (task != null) {
                    task.cancellation.cancel();
                }
            }
            // A placeholder row is indented in place of the avatar, which it doesn't show.
            ((View) holder.avatarView.getParent()).setVisibility(JidUtils.isGroupJid(jid) ? View.GONE : View.VISIBLE);
            if (JidUtils.isGroupJid(jid)) {
                groupBinder.task = new GroupBindTask(ContactStore.getInstance(), groupMessages.get(jid));
                ConversationsFragment.this.<PlaceholderRowData>load(groupBinder.task, groupBinder::bindRow);
            } else {
                chatBinder.task = new RowBindTask(chatBinder, jid);
                ConversationsFragment.this.<RowData>load(chatBinder.task, chatBinder::bindRow);
            }
        }
    }
}
