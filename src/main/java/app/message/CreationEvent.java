package app.message;

/** A payments screen was shown. */
public class CreationEvent extends AnalyticsEvent {
    @Override
    public String toString() {
        return "creation user=" + userId + " country=" + countryCode;
    }
}
