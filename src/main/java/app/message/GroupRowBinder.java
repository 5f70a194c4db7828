/*
 * Holds, for one sharer's row in a group chat's live list, the chat fragment and the row's root,
 * title and status views, found once at construction.
 */
package app.message;

import android.view.View;

import com.lanvedor.R;
import com.lanvedor.TextEmojiLabel;

/** A sharer's row of a group chat's live list. */
public class GroupRowBinder extends ConversationRowBinder {

    final ChatFragment fragment;
    final View rootView;
    final View titleView;
    final TextEmojiLabel statusLabel;
    /**
     * The contact and message of the row; the constructor leaves them null.
     */
    ContactInfo contact;
    MessageItem message;

    public GroupRowBinder(View view, ChatFragment fragment) {
        super(view);
        this.fragment = fragment;
        rootView = view;
        titleView = view.findViewById(R.id.live_title);
        statusLabel = view.findViewById(R.id.live_status);
    }
}
