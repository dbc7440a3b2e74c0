package kotlin.jvm.internal;

/**
 * A mutable holder (Ref.ObjectRef's shape) that a runnable or coroutine reads after the caller
 * has filled it. The int argument is the merge tag the callers pass; it selects nothing.
 */
public final class Q_2 {
    public Object a;

    public Q_2(int tag) {
    }
}
