package util;

import java.lang.ref.WeakReference;

/** One listener of the network type observer: [a] the listener, held weakly, and [c] the observer. */
public final class n_2 {
    public final WeakReference<Object> a;
    public final o_2 c;

    public n_2(Object listener, o_2 observer) {
        a = new WeakReference<>(listener);
        c = observer;
    }
}
