package app.events;

/** Delivers events to whoever waits for them. */
public interface EventSink {
    void deliver(EventKey key, Object value);
}
