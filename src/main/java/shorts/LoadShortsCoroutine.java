package shorts;

/** A loader run at most once per schedule: [scheduled] is cleared before each load. */
public abstract class LoadShortsCoroutine {
    public boolean scheduled;

    public abstract void load();
}
