package app.message;

import android.text.TextUtils;

/** A shared contact card: the contact's name and phone number; the text shows one of them. */
public class ContactBase extends MessageInfo {

    public String name;
    public String phoneNumber;

    public ContactBase(ItemContext2 key, long timestamp, byte mediaType) {
        super(key, timestamp, mediaType);
    }

    public ContactBase(ContactBase source, ItemContext2 key, long timestamp, ItemContext parent, boolean forwarded) {
        super(source, key, timestamp, forwarded, source.chatJid);
        name = source.name;
        phoneNumber = source.phoneNumber;
    }

    /** Reads the card: title is the name, subtitle the phone number, which may be kept hidden. */
    public void initFromRecord(ProtoRecord record, boolean preferPhone, boolean hidePhone) {
        name = record.title;
        phoneNumber = hidePhone ? null : record.subtitle;
        setText(preferPhone && !TextUtils.isEmpty(phoneNumber) ? phoneNumber : name);
    }
}
