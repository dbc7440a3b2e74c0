package app.scheduling;

import app.workspec.WorkItem;

/** Hands work items to the scheduler that runs them. */
public final class WorkScheduler {
    public static final String TAG = "WM-WorkScheduler";
    public final Delegate delegate;

    public WorkScheduler(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void schedule(WorkItem... items);
    }
}
