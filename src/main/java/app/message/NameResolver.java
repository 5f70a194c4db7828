package app.message;

import android.text.TextUtils;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/** The names the app shows for contacts and chats. */
public class NameResolver {

    private static final NameResolver INSTANCE = new NameResolver();

    public static NameResolver getInstance() {
        return INSTANCE;
    }

    /** The saved name, else a user's phone number, else null. */
    public String getDisplayName(ContactInfo contact) {
        if (!TextUtils.isEmpty(contact.displayName)) {
            return contact.displayName;
        }
        return PhoneNumberFormatter.format(UserJid.of(contact.jid));
    }

    public String resolve(ContactInfo contact) {
        return getDisplayName(contact);
    }

    public String getName(ContactInfo contact) {
        return getDisplayName(contact);
    }

    /** The first word of the saved name, else the display name. */
    public String getShortName(ContactInfo contact) {
        if (contact.displayName != null && !contact.displayName.trim().isEmpty()) {
            return contact.displayName.trim().split("\\s+")[0];
        }
        return getDisplayName(contact);
    }

    /** The users' display names, joined with commas. */
    public String getNameList(List<UserJid> jids) {
        List<String> names = new ArrayList<>();
        for (UserJid jid : jids) {
            names.add(getDisplayName(ContactStore.getInstance().getContact(jid)));
        }
        return String.join(", ", names);
    }
}
