package app.support;

import app.di.Dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Tasks that run at most a few at a time on a dispatcher. */
public final class LimitedQueue {
    public final Dispatcher dispatcher;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public LimitedQueue(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void add(Runnable task) {
        tasks.add(task);
    }

    public Runnable pollNext() {
        return tasks.poll();
    }
}
