package v0;

import androidx.media3.common.FlagSet;

/**
 * One listener of a listener set: the listener in {@link #a}, the event flags gathered for it in
 * {@link #b}, {@link #c} when an iteration-finished call is due, {@link #d} once released.
 */
public final class k_2 {
    public final Object a;
    public FlagSet.Builder b = new FlagSet.Builder();
    public boolean c;
    public boolean d;

    public k_2(Object listener) {
        this.a = listener;
    }
}
