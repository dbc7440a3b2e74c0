package I

// The two parts an M2.j is built from.
class d_2(@JvmField var c: Any?, @JvmField var d: Any?)
