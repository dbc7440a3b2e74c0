package z1;

/** A cancellable load: [d] marks it stopped (true) or running (false). */
public final class d_2 {
    public volatile boolean stopped;

    public void d(boolean stop) {
        stopped = stop;
    }
}
