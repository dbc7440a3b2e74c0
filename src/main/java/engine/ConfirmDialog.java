package engine;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import refs.ResourceReference;

/** The resources in use, held weakly; a collected one is dropped (TaskRunner kind 2 cleans up). */
public final class ConfirmDialog {
    public final Object referenceQueue = new ReferenceQueue<Object>();
    public final Map<Object, ResourceReference> active = new HashMap<>();

    public synchronized void cleanup(ResourceReference reference) {
        active.remove(reference.key);
    }
}
