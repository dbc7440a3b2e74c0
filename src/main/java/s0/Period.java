package s0;

/** A period of a timeline: [a] its uid, [e] its start within the window, in microseconds. */
public final class Period {
    public Object a;
    public long e;
}
