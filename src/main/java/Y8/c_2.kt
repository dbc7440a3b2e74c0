package Y8

/** A waiter for the mutex, holding the owner [b] under which it takes the lock. */
class c_2(@JvmField val b: Any?)
