package P0;

/** A task run once the AudioManager is held: [b] runs it. */
public final class I_2 {
    private final Runnable task;

    public I_2(Runnable task) {
        this.task = task;
    }

    public void b() {
        task.run();
    }
}
