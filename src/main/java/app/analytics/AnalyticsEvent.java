package app.analytics;

/** An event the app reports to the event-tracking SDK. */
public class AnalyticsEvent {
    public final String name;

    public AnalyticsEvent(String name) {
        this.name = name;
    }
}
