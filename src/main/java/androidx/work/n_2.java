/*
 * A failure result with empty output; all instances are equal and share one hash, so results
 * compare by class alone.
 */
package androidx.work;

/** A worker's failed result. */
public final class n_2 extends ListenableWorker.Result {
    @Override
    public Data getOutputData() {
        return Data.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n_2;
    }

    @Override
    public int hashCode() {
        return n_2.class.hashCode();
    }
}
