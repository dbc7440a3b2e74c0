package z0;

/** Sends player messages to their targets. */
public final class B_2 {
}
