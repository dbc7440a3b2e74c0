package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** Runnables queued for the main thread; {@link #a} runs them in order, once, without re-entering. */
public final class i {
    public final Queue<Runnable> d = new ArrayDeque<>();
    private boolean draining;

    public void a() {
        if (draining) {
            return;
        }
        draining = true;
        try {
            Runnable next;
            while ((next = d.poll()) != null) {
                next.run();
            }
        } finally {
            draining = false;
        }
    }
}
