package tracking;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import app.tasks.TaskRunner;
import logging.Logger;

/**
 * Sends the queued events one at a time while the network is up (TaskRunner kind 9 sends the
 * head and, on success, goes on with the next).
 */
public final class EventDispatcher {
    public static final Logger logger = new Logger("EventDispatcher");

    public final Context context;
    public final EventQueue queue;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public EventDispatcher(Context context, EventQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    /** Queues an event (its JSON) and starts sending. */
    public void enqueue(Object event) {
        synchronized (queue) {
            queue.store.add(event.toString());
        }
        processNext();
    }

    public void processNext() {
        executor.execute(new TaskRunner(this, 9));
    }
}
