package Z

// Data read at version a.
class d_2<T>(@JvmField val value: T, @JvmField val hash: Int, version: Int) : y0_2<T>(version)
