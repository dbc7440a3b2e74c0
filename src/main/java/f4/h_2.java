package f4;

/** Schedules uploads for the stored events: [d] the guard its work runs under. */
public final class h_2 {
    public final Object d;

    public h_2(Object guard) {
        d = guard;
    }
}
