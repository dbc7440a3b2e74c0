package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Network type observer: [a] the executor for telephony callbacks, [b] the current type, [c] sets it. */
public final class o_2 {
    public final Executor a = Executors.newSingleThreadExecutor();
    private int networkType;

    public int b() {
        synchronized (this) {
            return networkType;
        }
    }

    public void c(int type) {
        synchronized (this) {
            networkType = type;
        }
    }
}
