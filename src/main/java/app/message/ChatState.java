package app.message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The chat list's state: the selected chats, how names show, and the chat to flash once. */
public class ChatState {

    private static final ChatState INSTANCE = new ChatState();

    public final Set<ChatJid> selectedJids = new HashSet<>();
    public DisplayMode displayMode = DisplayMode.NAME;
    /** The chat whose row flashes when the list shows it next: the chat last opened. */
    public ChatJid myJid;
    /** The presence last sent to each chat: "composing", "recording" or "paused". */
    private final Map<ChatJid, String> sentStates = new HashMap<>();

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

    /** Tells the chat that one is typing (kind 0) or recording (kind 1); a repeat sends nothing. */
    public void show(ChatJid jid, int kind) {
        send(jid, kind == 0 ? "composing" : "recording");
    }

    /** Tells the chat that one stopped typing or recording, if it was told one had started. */
    public void hide(ChatJid jid) {
        if (jid != null && sentStates.containsKey(jid)) {
            send(jid, "paused");
        }
    }

    private void send(ChatJid jid, String state) {
        if (jid != null && !state.equals(sentStates.put(jid, state))) {
            PresenceServer.send(jid.getRawString(), state);
        }
    }
}
