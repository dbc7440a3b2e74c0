package synchronization;

/** Work that runs while holding the event store's guard; [execute] returns its result. */
public interface CriticalSection {
    Object execute();
}
