package z0;

/** Receives player messages. */
public interface MessageTarget {
    void handleMessage(int messageType, Object payload) throws m_2;
}
