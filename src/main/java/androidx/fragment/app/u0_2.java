package androidx.fragment.app;

/** A pending fragment operation of a container: [c] its fragment, [a] cancels it. */
public final class u0_2 {
    public final Fragment c;
    private boolean canceled;

    public u0_2(Fragment fragment) {
        c = fragment;
    }

    public void a() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
