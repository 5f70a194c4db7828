package app.message;

import com.lanvedor.jid.Jid;

/** A contact or chat, as the app's database holds it. */
public class ContactInfo implements ComponentHolder {

    public final Jid2 jid;
    public final String displayName;
    public final boolean appUser;
    /** The chat's disappearing-message time in seconds; 0 for none. */
    public int ephemeralSeconds;
    /** The contact's status text as last received; null when none came. */
    public String statusText;

    public ContactInfo(Jid2 jid, String displayName, boolean appUser) {
        this.jid = jid;
        this.displayName = displayName;
        this.appUser = appUser;
    }

    /** Saved in the address book under a name. */
    public boolean isRegistered() {
        return displayName != null;
    }

    public boolean isAppUser() {
        return appUser;
    }

    /** The jid when it is of the given kind, else null. */
    public Jid getJidAs(Class<? extends Jid> type) {
        return type.isInstance(jid) ? jid : null;
    }

    /** The chat's jid when asked for its kind, as the composers ask. */
    @Override
    public Object getComponent(Class type) {
        return getJidAs(type);
    }

    /** Group chats carry their own disappearing-message time. */
    public boolean isEphemeral() {
        return JidUtils.isGroupJid(jid);
    }

    public boolean hasStatus() {
        return statusText != null;
    }

    /** The signed-in account's own contact. */
    public boolean isSelf() {
        return ContactManager.getInstance().isMyJid(jid);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContactInfo && jid.equals(((ContactInfo) other).jid);
    }

    @Override
    public int hashCode() {
        return jid.hashCode();
    }
}
