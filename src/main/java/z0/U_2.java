package z0;

/** A player message: [a] its target, [c] its type, [d] its payload; [a(boolean)] marks it delivered. */
public final class U_2 {
    public final MessageTarget a;
    public final int c;
    public final Object d;
    private boolean delivered;
    private boolean processed;

    public U_2(MessageTarget target, int type, Object payload) {
        a = target;
        c = type;
        d = payload;
    }

    public synchronized void a(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    public synchronized boolean isDelivered() {
        return processed && delivered;
    }
}
