package pending;

/** A pending task that finishes by being handed its result. */
public interface PendingTask {
    void complete(Object result);
}
