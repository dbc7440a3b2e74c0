package g4;

import synchronization.CriticalSection;

/** The event store's guard: [i] runs a critical section while holding it. */
public final class j {
    private final Object lock = new Object();

    public Object i(CriticalSection section) {
        synchronized (lock) {
            return section.execute();
        }
    }
}
