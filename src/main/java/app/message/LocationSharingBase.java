package app.message;

/** Listener for the live-location duration chosen for a chat. */
public class LocationSharingBase {
    public final Jid2 jid;

    public LocationSharingBase(Jid2 jid, boolean z) {
        this.jid = jid;
    }

    /** Called with the chosen duration in seconds; nothing to do here. */
    public void onDurationSet(int duration) {
    }
}
