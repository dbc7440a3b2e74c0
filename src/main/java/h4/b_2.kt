package h4

/** A task that runs and returns its result. */
interface b_2<T> {
    fun execute(): T
}
