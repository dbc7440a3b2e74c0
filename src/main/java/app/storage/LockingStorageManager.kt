package app.storage

/** Computes stored values under one lock. */
class LockingStorageManager {
    private val lock = Any()

    fun <T> compute(computation: () -> T): T = synchronized(lock) { computation() }
}
