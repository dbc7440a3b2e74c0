/*
 * Each instance holds an empty ArrayMap and an empty AtomicReference. The class also keeps one
 * static LoadPath, built when the class loads, over Object types, with a single DecodePath that
 * has an empty list and a UnitTranscoder.
 */
package shape;

import load.DecodePath;
import load.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheHolder {
    public static final LoadPath emptyKey;
    public final collection.ArrayMap cache;
    public final AtomicReference ref;

    static {
        DecodePath decodePath = new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new transcode.UnitTranscoder(0), null);
        emptyKey = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(decodePath), null);
    }

    public CacheHolder() {
        this.cache = new collection.ArrayMap(0);
        this.ref = new AtomicReference();
    }
}
