package app.message;

import java.util.HashSet;
import java.util.Set;

/** The chat list's state: the selected chats, how names show, and the chat to flash once. */
public class ChatState {

    private static final ChatState INSTANCE = new ChatState();

    public final Set<ChatJid> selectedJids = new HashSet<>();
    public DisplayMode displayMode = DisplayMode.NAME;
    /** The chat whose row flashes when the list shows it next: the chat last opened. */
    public ChatJid myJid;

    public static ChatState getInstance() {
        return INSTANCE;
    }

    public Set<ChatJid> getSelectedJids() {
        return selectedJids;
    }

    public boolean isPinnedChat(ChatJid jid) {
        return ChatLockManager.getInstance().getStatus(jid).pinned;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public ChatJid getMyJid() {
        return myJid;
    }

    /** The flash has run: the row doesn't flash again. */
    public void markDirty() {
        myJid = null;
    }
}
