package app.storage

/** A value computed on its first use, once, under the storage manager's lock. */
class LazyValue(private val storageManager: LockingStorageManager, private val computation: () -> Any?) : () -> Any? {
    private var computed = false
    private var value: Any? = null

    override fun invoke(): Any? = storageManager.compute {
        if (!computed) {
            value = computation()
            computed = true
        }
        value
    }
}
