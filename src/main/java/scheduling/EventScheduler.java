package scheduling;

/** Stores events and schedules their upload: [store] and [workScheduler]. */
public final class EventScheduler {
    public final Object store;
    public final WorkScheduler workScheduler;

    public EventScheduler(Object store, WorkScheduler workScheduler) {
        this.store = store;
        this.workScheduler = workScheduler;
    }
}
