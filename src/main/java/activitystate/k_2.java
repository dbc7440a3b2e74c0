package activitystate;

/** A deferred task whose [a] runs its action once. */
public final class k_2 {
    private Runnable action;

    public k_2(Runnable action) {
        this.action = action;
    }

    public static void a(k_2 task) {
        Runnable pending = task.action;
        task.action = null;
        if (pending != null) pending.run();
    }
}
