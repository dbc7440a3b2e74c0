package app.locks;

import java.util.concurrent.Semaphore;

/** Lets one task run at a time; released when the task ends. */
public final class TaskGuard {
    public final Semaphore semaphore = new Semaphore(1);

    public void release() {
        semaphore.release();
    }
}
