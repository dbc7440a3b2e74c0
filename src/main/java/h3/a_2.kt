package h3

// Supplies a value on demand.
interface a_2<T> {
    fun d(): T
}
