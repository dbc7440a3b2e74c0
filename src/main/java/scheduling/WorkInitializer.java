package scheduling;

/**
 * Schedules uploads for every destination that has stored events: [store], [scheduler], and the
 * store's [guard] that the work runs under (TaskRunnable 13).
 */
public final class WorkInitializer {
    public final Object store;
    public final WorkScheduler scheduler;
    public final Object guard;

    public WorkInitializer(Object store, WorkScheduler scheduler, Object guard) {
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
