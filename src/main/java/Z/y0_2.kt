package Z

// A data store's cached state; a is the version of the data it was read at.
abstract class y0_2<T>(@JvmField val a: Int)
