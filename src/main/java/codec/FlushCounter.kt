package codec

/**
 * Counts a codec's pending flushes under [lock]; when the last completes, [onFlushCompleted] runs
 * the given completion (RunnableDispatcher kind 3 counts them down).
 */
class FlushCounter(private val onFlushed: Runnable) {
    @JvmField val lock = Any()
    @JvmField var shutDown = false
    @JvmField var pendingFlushes = 0L
    @JvmField var error: IllegalStateException? = null

    fun onFlushCompleted() = onFlushed.run()
}
