package L0;

/** The bandwidth meter's network-type listener: [a] is the meter it updates. */
public final class f_2 {
    public final g_2 a;

    public f_2(g_2 meter) {
        a = meter;
    }
}
