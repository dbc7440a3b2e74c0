package util

/** An event sent to each listener of a set. */
fun interface i<T> {
    fun invoke(listener: T)
}
