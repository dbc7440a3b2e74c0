package androidx.fragment.app;

/** A running animation of an operation: [a] marks it finished and runs its end action once. */
public final class e_2 {
    private Runnable onEnd;

    public e_2(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    public void a() {
        Runnable end = onEnd;
        onEnd = null;
        if (end != null) end.run();
    }
}
