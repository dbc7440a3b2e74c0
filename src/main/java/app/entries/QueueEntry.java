package app.entries;

/** An entry of a blocking work queue. */
public class QueueEntry {
}
