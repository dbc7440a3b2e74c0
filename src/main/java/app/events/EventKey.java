package app.events;

/** Names an event that a sink delivers. */
public class EventKey {
}
