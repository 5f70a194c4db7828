/*
 * Looks up the views of one chat-list row once, when the holder is built, so binding a recycled
 * row reuses them instead of searching the view tree again. The nested RowViews groups the title
 * and subtitle parts. bindTitle chooses the title text, and SubtitleViews.bind hides the subtitle
 * line when its text view is empty. The subtitleText field and SubtitleViews.line are looked up by
 * the same id, so both refer to the same view.
 */
package com.lanvedor.conversationslist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.ContactInfo;
import app.message.DisplayMode;
import app.message.NameResolver;
import app.message.PhoneNumberFormatter;

import com.lanvedor.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.jid.UserJid;

/** The views of one chat-list row (layout conversations_row). */
public class ViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final View contentView;
    public final View avatarView;
    public final View selectionLayout;
    public final View subtitleText;
    public final TextView timeView;
    public final View statusIcon;
    public final View ephemeralIcon;
    public final View muteIcon;
    public final View pinIcon;
    public final View typingIcon;
    public final View divider;
    public final TextEmojiLabel messageText;
    /**
     * Typed as TextView, unlike most fields, so callers can set the unread count's text without a
     * cast.
     */
    public final TextView unreadBadge;
    public final RowViews rowViews;

    public ViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        contentView = itemView.findViewById(R.id.row_content);
        avatarView = itemView.findViewById(R.id.row_avatar);
        selectionLayout = itemView.findViewById(R.id.row_selection);
        subtitleText = itemView.findViewById(R.id.row_subtitle);
        timeView = itemView.findViewById(R.id.row_time);
        statusIcon = itemView.findViewById(R.id.row_status);
        ephemeralIcon = itemView.findViewById(R.id.row_ephemeral);
        muteIcon = itemView.findViewById(R.id.row_mute);
        pinIcon = itemView.findViewById(R.id.row_pin);
        typingIcon = itemView.findViewById(R.id.row_typing);
        divider = itemView.findViewById(R.id.row_divider);
        messageText = itemView.findViewById(R.id.row_message);
        unreadBadge = itemView.findViewById(R.id.row_unread);
        // RowViews does its own lookups on the same itemView, so it can be built after the flat
        // fields without depending on them.
        rowViews = new RowViews(itemView);
    }

    /** The title and the subtitle line of a row. */
    public static class RowViews {
        public final TitleViews titleViews;
        public final SubtitleViews subtitleViews;

        RowViews(View itemView) {
            // The cast requires row_title to be a TextView in the row layout; any other view type
            // there throws ClassCastException when the holder is made.
            titleViews = new TitleViews((TextView) itemView.findViewById(R.id.row_title));
            subtitleViews = new SubtitleViews((TextView) itemView.findViewById(R.id.row_subtitle_text), itemView.findViewById(R.id.row_subtitle));
        }

        /** The chat's name, or a person's phone number in the PHONE_NUMBER mode. */
        public void bindTitle(ContactInfo contact, DisplayMode mode) {
            // UserJid.of gives null unless the contact's jid is a user jid. So a group or any
            // other kind of jid falls back to the resolved display name, even in PHONE_NUMBER
            // mode.
            UserJid user = UserJid.of(contact.jid);
            String title = mode == DisplayMode.PHONE_NUMBER && user != null ? PhoneNumberFormatter.format(user)
                    : NameResolver.getInstance().getDisplayName(contact);
            titleViews.titleText.setText(title);
        }
    }

    /** The title line. */
    public static class TitleViews {
        public final TextView titleText;

        TitleViews(TextView titleText) {
            this.titleText = titleText;
        }
    }

    /** The subtitle line: shown only while it has a text. */
    public static class SubtitleViews {
        public final TextView text;
        public final View line;

        SubtitleViews(TextView text, View line) {
            this.text = text;
            this.line = line;
        }

        public void bind(ContactInfo contact) {
            // Visibility follows whatever text the subtitle view holds when this runs. An empty
            // text gives GONE, so the line takes no space. The subtitle text must therefore be set
            // before bind is called.
            line.setVisibility(text.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
