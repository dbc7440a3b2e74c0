package z0;

import java.util.ArrayList;
import java.util.List;

/** The player's listener events: [e] queues an event of the given kind. */
public final class ListenerEvents {
    public final List<Object[]> sent = new ArrayList<>();

    public void e(int eventFlag, Object event) {
        sent.add(new Object[] {eventFlag, event});
    }
}
