package E0

// A codec's description: a_5 is its name; h tells whether it can run without an output surface.
class q_2(@JvmField val a_5: String, @JvmField val h: Boolean)
