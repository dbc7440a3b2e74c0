package persistence;

import transport.DestinationContext;
import transport.EventRecord;

/** An event read back from the store: its row [id], destination and record. */
public final class StoredEvent {
    public final long id;
    public final DestinationContext context;
    public final EventRecord record;

    public StoredEvent(long id, DestinationContext context, EventRecord record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }
}
