/*
 * Holds the views of one live-list row, each looked up once by id in the constructor, and the chat
 * fragment the row belongs to.
 */
package app.message;

import android.view.View;
import android.widget.TextView;

import com.lanvedor.R;
import com.lanvedor.TextEmojiLabel;

/** A sharer's row of a one-to-one chat's live list: your own row has the stop action. */
public class PersonRowBinder extends ConversationRowBinder {

    final ChatFragment fragment;
    final View rootView;
    final View titleView;
    final TextEmojiLabel statusLabel;
    final TextView actionView;
    final TextView countdownView;
    /**
     * Both stay null after construction; only the view fields and the fragment are set there.
     */
    ContactInfo contact;
    MessageItem message;

    public PersonRowBinder(View view, ChatFragment fragment) {
        super(view);
        this.fragment = fragment;
        rootView = view;
        titleView = view.findViewById(R.id.live_title);
        statusLabel = view.findViewById(R.id.live_status);
        actionView = view.findViewById(R.id.live_action);
        countdownView = view.findViewById(R.id.live_countdown);
    }
}
