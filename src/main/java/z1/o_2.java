package z1;

/** A load task: [o] runs its pending step, if any. */
public final class o_2 {
    private Runnable step;

    public o_2(Runnable step) {
        this.step = step;
    }

    public void o() {
        Runnable pending = step;
        step = null;
        if (pending != null) pending.run();
    }
}
