/*
 * A checked exception with a message and cause, thrown by MessageTarget.handleMessage.
 */
package z0;

/** A playback error. */
public final class m_2 extends Exception {
    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
