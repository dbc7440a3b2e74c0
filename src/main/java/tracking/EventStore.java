package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

/** The events kept for a later send, by key; send ids only grow. */
public final class EventStore {
    public static final Logger logger = new Logger("EventStore");

    public final Storage storage = new Storage();
    private long nextId;

    /** The id the next stored event gets; events below it may be sent. */
    public synchronized long nextSendId() {
        return nextId++;
    }

    /** Event JSON by key. */
    public static final class Storage {
        public final Map<String, String> events = new LinkedHashMap<>();

        public void delete(String key) {
            events.remove(key);
        }
    }
}
