package app.queue;

import app.entries.QueueEntry;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Owns a blocking queue that a worker thread takes entries from. */
public class QueueOwner {
    public final BlockingQueue<QueueEntry> queue = new LinkedBlockingQueue<>();
}
