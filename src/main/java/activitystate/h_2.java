package activitystate;

/** Holds an action to run once: [b] the pending action, cleared after it runs. */
public final class h_2 {
    public Runnable b;

    public h_2(Runnable action) {
        b = action;
    }
}
