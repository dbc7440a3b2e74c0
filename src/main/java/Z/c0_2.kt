package Z

// The store is closed; its state never changes again.
class c0_2<T>(@JvmField val finalException: Throwable) : y0_2<T>(Int.MAX_VALUE)
