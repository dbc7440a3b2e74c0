package scheduling;

/** Schedules uploads for every destination that has stored events: [store] and [scheduler]. */
public final class WorkInitializer {
    public final Object store;
    public final WorkScheduler scheduler;

    public WorkInitializer(Object store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
