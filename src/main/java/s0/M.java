package s0;

/** A timeline: [p] whether it is empty, [g] fills the period with the given uid. */
public abstract class M {
    public abstract boolean p();

    public abstract Period g(Object uid, Period period);
}
