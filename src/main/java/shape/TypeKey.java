/*
 * Immutable triple of a key class, a value class and the Codec paired with them.
 */
package shape;

import codec.Codec;

public final class TypeKey {
    public final Class keyClass;
    public final Class valueClass;
    public final Codec handler;

    public TypeKey(Class keyClass, Class valueClass, Codec handler) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.handler = handler;
    }
}
