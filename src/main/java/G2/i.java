package G2;

/** A registered broadcast receiver: [a] whether it is registered, [b] the context, [c] the receiver. */
public final class i {
    public boolean a;
    public Object b;
    public Object c;
}
