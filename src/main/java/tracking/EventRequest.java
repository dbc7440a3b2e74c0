package tracking;

/** An event as the app reports it: its name, attributes (JSON) and time. */
public final class EventRequest {
    public final Object name;
    public final Object attributes;
    public final long timestamp;

    public EventRequest(String name, String attributes, long timestamp) {
        this.name = name;
        this.attributes = attributes;
        this.timestamp = timestamp;
    }
}
