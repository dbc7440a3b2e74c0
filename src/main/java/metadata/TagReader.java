package metadata;

import java.util.Map;

/**
 * Subclasses supply lookup by PrefKey and a Map view of their entries.
 */
public abstract class TagReader {
    public abstract Object get(PrefKey prefKey);

    public abstract Map asMap();
}
