/*
 * Fills one row of a conversation list according to the binder's concrete subclass, tested with
 * instanceof: group rows, person rows and date rows. Group and person rows store the contact and
 * attach a click listener bound to the message. They set the title to the "you" string or the
 * contact's name, and show either a sharing countdown or a tilde-prefixed status. They then pass
 * the contact and message to the fragment's row adapter. Date rows turn the message timestamp into
 * a relative day label. Clocks, resources and contacts are all read from the subclass's fragment.
 */
package app.message;

import android.view.View;
import android.widget.TextView;

import com.lanvedor.R;
import com.lanvedor.TextEmojiLabel;

import java.util.Calendar;

public abstract class ConversationRowBinder extends ViewHolderBase {

    public ConversationRowBinder(View view) {
        super(view);
    }

    /**
     * A binder that matches none of the three subclasses leaves its views untouched. The contact
     * parameter is stored on the binder first, because every later step reads it back through the
     * binder field.
     */
    public void bindRow(MessageItem messageItem, ContactInfo contactInfo) {
        if (this instanceof GroupRowBinder) {
            GroupRowBinder groupRowBinder = (GroupRowBinder) this;
            groupRowBinder.contact = contactInfo;
            // The listener captures this binder and this message item, so a later click refers to
            // the row as it was bound here.
            groupRowBinder.rootView.setOnClickListener(new ClickListenerB(groupRowBinder, messageItem));
            // For the account's own contact, the row shows the server-adjusted end of its sharing minus
            // the local clock. For example, an end 300000 ms ahead gives a 5 minute duration.
            if (groupRowBinder.contact.equals(groupRowBinder.fragment.account.contact)) {
                ((TextView) groupRowBinder.titleView).setText(groupRowBinder.fragment.resources.getString(R.string.you));
                long serverTime = groupRowBinder.fragment.serverClock.toServerTime(groupRowBinder.fragment.sharingEnd);
                long now = groupRowBinder.fragment.clock.now();
                groupRowBinder.statusLabel.setText(ChunkLengthEncoder.formatDuration(groupRowBinder.fragment.resources, serverTime - now));
                groupRowBinder.statusLabel.setVisibility(View.VISIBLE);
            } else {
                ((TextView) groupRowBinder.titleView).setText(groupRowBinder.fragment.contacts.getName(groupRowBinder.contact));
                // A contact with a status shows it after a tilde. A null statusText sets null
                // emoji text rather than a lone tilde.
                if (groupRowBinder.contact.hasStatus()) {
                    groupRowBinder.statusLabel.setVisibility(View.VISIBLE);
                    TextEmojiLabel textEmojiLabel = groupRowBinder.statusLabel;
                    String statusText = groupRowBinder.contact.statusText;
                    textEmojiLabel.setEmojiText(statusText != null ? MessageBuilder.startBuilder("~").append(statusText).toString() : null);
                } else {
                    groupRowBinder.statusLabel.setVisibility(View.GONE);
                }
            }
            // Runs after the title and status are set in both branches. The message passed here is
            // the binder's own field, not messageItem.
            groupRowBinder.fragment.rowAdapter.update(groupRowBinder.contact, groupRowBinder.message, false);
        } else if (this instanceof PersonRowBinder) {
            PersonRowBinder personRowBinder = (PersonRowBinder) this;
            personRowBinder.contact = contactInfo;
            personRowBinder.rootView.setOnClickListener(new ClickListenerA(personRowBinder, messageItem));
            // Read once, so that the countdown and the age of the last update are measured against
            // the same instant.
            long now = personRowBinder.fragment.clock.now();
            if (personRowBinder.contact.equals(personRowBinder.fragment.account.contact)) {
                ((TextView) personRowBinder.titleView).setText(personRowBinder.fragment.resources.getString(R.string.you));
                // Only the own-contact row gets a click listener on the action view. Other rows
                // use that view as a label for the last update time.
                personRowBinder.actionView.setOnClickListener(new ClickListenerC(personRowBinder));
                ChatFragment chatFragment = personRowBinder.fragment;
                long timeLeft = chatFragment.serverClock.toServerTime(chatFragment.sharingEnd) - now;
                // Once the end of the sharing has passed, the difference is negative and the countdown is
                // hidden instead of formatted.
                if (timeLeft >= 0) {
                    personRowBinder.countdownView.setText(ChunkLengthEncoder.formatDuration(personRowBinder.fragment.resources, timeLeft));
                    personRowBinder.countdownView.setVisibility(View.VISIBLE);
                } else {
                    personRowBinder.countdownView.setVisibility(View.GONE);
                }
            } else {
                ((TextView) personRowBinder.titleView).setText(personRowBinder.fragment.contacts.getName(personRowBinder.contact));
                long timestamp = messageItem.timestamp;
                String updatedText;
                // An update less than one minute old reads as "just now". For example, with now at
                // 1,000,000 and a timestamp of 950,000, the gap is 50,000 ms, under 60,000, so the
                // just-now string is used. A timestamp of 940,000 gives exactly 60,000, which
                // fails the test, so the formatted local time is shown instead.
                if (now - timestamp < 60000) {
                    updatedText = personRowBinder.fragment.resources.getString(R.string.live_updated_just_now);
                } else {
                    ChatFragment chatFragment = personRowBinder.fragment;
                    updatedText = chatFragment.resources.getFormatted(R.string.live_updated, DateFormatter.formatTime(chatFragment.resources, chatFragment.clock.toLocal(timestamp)));
                }
                personRowBinder.actionView.setText(updatedText);
                if (personRowBinder.contact.hasStatus()) {
                    personRowBinder.statusLabel.setVisibility(View.VISIBLE);
                    TextEmojiLabel textEmojiLabel = personRowBinder.statusLabel;
                    String statusText = personRowBinder.contact.statusText;
                    textEmojiLabel.setEmojiText(statusText != null ? MessageBuilder.startBuilder("~").append(statusText).toString() : null);
                } else {
                    personRowBinder.statusLabel.setVisibility(View.GONE);
                }
            }
            personRowBinder.fragment.rowAdapter.update(personRowBinder.contact, personRowBinder.message, false);
        } else if (this instanceof DateRowBinder) {
            DateRowBinder dateRowBinder = (DateRowBinder) this;
            TextView textView = dateRowBinder.textView;
            // Converted to local time once, then reused for both the day difference and the
            // formatted labels.
            long localTime = dateRowBinder.fragment.clock.toLocal(messageItem.timestamp);
            int daysBetween = DayDiffCalculator.daysBetween(dateRowBinder.fragment.clock.now(), localTime);
            String formatted;
            // A difference of 6 or less picks today, yesterday or a weekday name. A negative
            // difference also takes this path. Anything above 6 uses the older-date template with
            // the day count.
            if (daysBetween <= 6) {
                // today, yesterday or the name of the weekday
                int dayStringId = 0;
                if (daysBetween == 0) {
                    dayStringId = R.string.live_date_today;
                } else if (daysBetween == 1) {
                    dayStringId = R.string.live_date_yesterday;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(localTime);
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time
                    // zone.
                    switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                        case 1:
                            dayStringId = R.string.live_date_sunday;
                            break;
                        case 2:
                            dayStringId = R.string.live_date_monday;
                            break;
                        case 3:
                            dayStringId = R.string.live_date_tuesday;
                            break;
                        case 4:
                            dayStringId = R.string.live_date_wednesday;
                            break;
                        case 5:
                            dayStringId = R.string.live_date_thursday;
                            break;
                        case 6:
                            dayStringId = R.string.live_date_friday;
                            break;
                        case 7:
                            dayStringId = R.string.live_date_saturday;
                            break;
                    }
                }
                ResourceProvider resourceProvider = dateRowBinder.fragment.resources;
                // The chosen day string is filled with the time of day. That text and the local
                // time then go through DateFormatter.format to give the final label.
                formatted = DateFormatter.format(resourceProvider, resourceProvider.getFormatted(dayStringId, DateFormatter.formatTime(resourceProvider, localTime)), localTime);
            } else {
                ResourceProvider resourceProvider = dateRowBinder.fragment.resources;
                // For older rows, the day count and the local time are formatted together and
                // placed into the older-date string.
                formatted = resourceProvider.getFormatted(R.string.live_date_older, ChunkLengthEncoder.formatDaysAgo(resourceProvider, daysBetween, localTime));
            }
            textView.setText(formatted);
        }
    }
}
