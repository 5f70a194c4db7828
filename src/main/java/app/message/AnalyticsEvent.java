package app.message;

/** An event of the app's analytics: who and where. */
public abstract class AnalyticsEvent {
    public String userId;
    public String countryCode;
}
