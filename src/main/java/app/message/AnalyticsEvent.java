package app.message;

/** A GIF search session's event: opened (or ended) at the provider. */
public class AnalyticsEvent {

    public Integer providerId;
    public boolean ended;
}
