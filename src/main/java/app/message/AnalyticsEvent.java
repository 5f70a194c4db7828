package app.message;

/**
 * An event of the app's analytics: who and where, and for a GIF search session the provider it
 * opened (or ended) at.
 */
public class AnalyticsEvent {
    public String userId;
    public String countryCode;
    public Integer providerId;
    public boolean ended;
}
