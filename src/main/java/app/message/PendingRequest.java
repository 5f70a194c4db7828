package app.message;

import android.view.View;

/** The chat's picker panel, which a search sheet hides while it shows: the chat it picks for. */
public class PendingRequest {

    public final View panel;
    public final ContactInfo chatInfo;

    public PendingRequest(View panel, ContactInfo chatInfo) {
        this.panel = panel;
        this.chatInfo = chatInfo;
    }

    public void reopen() {
        panel.setVisibility(View.VISIBLE);
    }
}
