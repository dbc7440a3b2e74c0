package kotlin.jvm.internal;

/** A mutable boolean flag (Ref.BooleanRef's shape) that a visitor sets. */
public final class M {
    public boolean a;
}
