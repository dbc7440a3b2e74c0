package playback;

/**
 * Forwards a media source's load events to the player: [host] holds the listener that receives
 * them.
 */
public final class ForwardingCallback {
    public final Host host;

    public ForwardingCallback(Host host) {
        this.host = host;
    }

    /** The receiving side: [eventListener] gets the forwarded events. */
    public static final class Host {
        public Object eventListener;
    }
}
