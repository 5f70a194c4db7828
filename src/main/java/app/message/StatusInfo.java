package app.message;

/** Whether a chat is muted and pinned. */
public class StatusInfo {

    public final boolean muted;
    public final boolean pinned;

    public StatusInfo(boolean muted, boolean pinned) {
        this.muted = muted;
        this.pinned = pinned;
    }

    public boolean isMuted() {
        return muted;
    }
}
