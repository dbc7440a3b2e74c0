package app.util.concurrent

/** A lock taken and released around a computation. */
interface n_2 {
    fun lock()

    fun unlock()
}
