package Y8

/** A waiter on a g_2 mutex: b is the owner it locks for, released again when the waiter is cancelled. */
class c_2(@JvmField val b: Any?)
