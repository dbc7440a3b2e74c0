package app.executor;

/** The settings of an executor's worker thread. */
public final class ThreadTask {
    /** When set, network access on the thread is fatal. */
    public final boolean strictNetwork;

    public ThreadTask(boolean strictNetwork) {
        this.strictNetwork = strictNetwork;
    }
}
