/*
 * Serializes taking items (g) and returning them (e) by running each SimplePool call inside a
 * synchronized block on c.
 */
package app.pool

public class SynchronizedPool<T : Any> public constructor(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    @JvmField
    public val c: Any = Any()

    public override fun g(): T? {
        return synchronized(c) { super.g() }
    }

    public override fun e(instance: T): Boolean {
        return synchronized(c) { super.e(instance) }
    }
}
