package Z

// A read that failed; the next read tries again.
class o0<T>(@JvmField val readException: Throwable, version: Int) : y0_2<T>(version)
