package app.message;

/** The user took an action on a payments screen. */
public class ActionEvent extends AnalyticsEvent {
    public String action;
    public int value;

    @Override
    public String toString() {
        return "action " + action + "=" + value + " user=" + userId + " country=" + countryCode;
    }
}
