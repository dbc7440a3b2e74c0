package app.di;

import app.support.LimitedQueue;

/** Runs the tasks of a limited queue. */
public interface Dispatcher {
    boolean needsDispatch(LimitedQueue queue);

    void dispatch(LimitedQueue queue, Runnable task);
}
