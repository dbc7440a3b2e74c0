package androidx.fragment.app;

/** A fragment manager, with its logging switch, pending-action run and immediate pop. */
public abstract class Z_2 extends FragmentManager {
    /** Whether fragment logging at level is on. */
    public static boolean G(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    /** Runs the pending transactions now; true when any ran. */
    public boolean x(boolean allowStateLoss) {
        return execPendingActions(allowStateLoss);
    }

    /** Pops the top back-stack entry now; true when one was popped. */
    public boolean O() {
        return popBackStackImmediate();
    }
}
