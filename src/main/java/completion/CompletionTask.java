package completion;

/** A task that finishes by being handed its result. */
public interface CompletionTask {
    void complete(Object result);
}
