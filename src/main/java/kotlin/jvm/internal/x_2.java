package kotlin.jvm.internal;

/**
 * Base of a function object held as an optional hook; callers invoke it as a Function0.
 */
public abstract class x_2 extends Lambda<Object> {
    protected x_2(int arity) {
        super(arity);
    }
}
