/*
 * Lock and unlock do nothing, two shared instances exist, and rethrow throws its argument instead
 * of returning.
 */
package app.util.concurrent


/**
 * A no-op [n_2] implementation.
 */
class NoOpLock : n_2 {

    companion object {
        @JvmField
        val LOCK = NoOpLock()

        @JvmField
        val RETHROWING = NoOpLock()
    }

    /** Rethrows [e] unchanged. */
    fun rethrow(e: Throwable): RuntimeException {
        throw e
    }

    override fun lock() {

    }
    override fun unlock() {

    }
}
