package app.message;

import com.lanvedor.notification.PopupNotification;

/** The quick reply of the popup notification. */
public class PopupWatcher extends MultiTextWatcher {

    public final PopupNotification popup;

    public PopupWatcher(PopupNotification popup) {
        this.popup = popup;
    }
}
