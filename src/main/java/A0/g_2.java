package A0;

/** A player event carrying an int value ([a]) and the event kind ([b]). */
public final class g_2 {
    public final int a;
    public final int b;

    public g_2(int value, int kind) {
        a = value;
        b = kind;
    }
}
