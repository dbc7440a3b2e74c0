package app.pool

import app.pooled.PooledItem

/**
 * Fixed-capacity stack: slots 0 until b hold pooled items and later slots are null.
 */
public open class SimplePool<T : Any> public constructor(maxPoolSize: Int) : ObjectPool<T> {
    @JvmField
    public val a: Array<Any?>
    @JvmField
    public var b: Int = 0

    /**
     * Constructor.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is not greater than zero.
     */
    init {
        // Capacity is fixed here and never grows.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        a = arrayOfNulls(maxPoolSize)
    }

    public constructor() : this(256)

    // Adds the item without checking whether it is already pooled.
    public fun a(item: PooledItem?) {
        // When the pool is full the item is dropped without notice.
        if (b < a.size) {
            a[b] = item
            b++
        }
    }

    public override fun g(): T? {
        if (b > 0) {
            val lastPooledIndex: Int = b - 1
            @Suppress("UNCHECKED_CAST")
            val instance: T = a[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to an instance it handed out.
            a[lastPooledIndex] = null
            b--
            return instance
        }

        return null
    }

    public override fun e(instance: T): Boolean {
        var inPool = false
        for (i in 0 until b) {
            if (a[i] === instance) {
                inPool = true
                break
            }
        }
        // Throws IllegalStateException for a duplicate before anything is written.
        check(!inPool) { "Already in the pool!" }
        if (b < a.size) {
            a[b] = instance
            b++
            return true
        }
        // Pool full: the instance is not stored.
        return false
    }
}
