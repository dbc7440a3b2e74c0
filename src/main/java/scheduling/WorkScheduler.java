package scheduling;

/** Schedules the upload of a destination's events. */
public interface WorkScheduler {
    void schedule(Object destination, int attempt, boolean force);
}
