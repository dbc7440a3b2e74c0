package app.di;

/** A suspended task waiting for its result. */
public interface ResumableTask {
    /** Resumes the task on the current thread, already inside the given dispatcher. */
    void resumeDirect(Object dispatcher, Object value);

    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
