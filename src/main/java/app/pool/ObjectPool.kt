package app.pool

/** A pool of reusable instances: g hands one out (null when empty), e takes one back. */
interface ObjectPool<T : Any> {
    fun g(): T?

    /** Returns false when the pool is full and the instance was not kept. */
    fun e(instance: T): Boolean
}
