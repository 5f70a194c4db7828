package app.message;

import android.database.Cursor;

import com.lanvedor.jid.Jid;

/** Contacts and chats by jid, from the app's database. */
public class ContactStore {

    private static final ContactStore INSTANCE = new ContactStore();

    public static ContactStore getInstance() {
        return INSTANCE;
    }

    /** The stored contact, or null when the database doesn't hold the jid. */
    public ContactInfo getContactIfKnown(Jid jid) {
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.database.rawQuery("SELECT display_name, app_user, status_text, (SELECT ephemeral_seconds FROM chats WHERE chats.jid = contacts.jid) FROM contacts WHERE jid = ?",
                     new String[]{jid.getRawString()})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContactInfo contact = new ContactInfo((Jid2) jid, cursor.getString(0), cursor.getInt(1) != 0);
            contact.statusText = cursor.getString(2);
            contact.ephemeralSeconds = cursor.getInt(3);
            return contact;
        }
    }

    /** The stored contact, or an unsaved one for a jid the database doesn't hold. */
    public ContactInfo getContact(Jid jid) {
        ContactInfo contact = getContactIfKnown(jid);
        return contact != null ? contact : new ContactInfo((Jid2) jid, null, false);
    }

    public ContactInfo getChat(Jid2 jid) {
        return getContact(jid);
    }

    public ContactInfo getContactInfo(ChatJid jid) {
        return getContact(jid);
    }
}
