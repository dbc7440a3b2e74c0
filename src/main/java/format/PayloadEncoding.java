/*
 * Equality and hashing follow the name alone, so two instances with equal names are
 * interchangeable as keys.
 */
package format;

/** How an event's payload is encoded, by [name] (e.g. "proto"). */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        // Null is rejected here, so equals, hashCode and toString can read name without a null
        // check.
        if (name == null) throw new NullPointerException("name is null");
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadEncoding && ((PayloadEncoding) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
