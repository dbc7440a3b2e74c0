package f4

import Z3.k_2

/** Owns the list in [d], into which items are inserted. */
class f_2(@JvmField val d: Target) {
    interface Target {
        fun a(item: k_2, index: Int, notify: Boolean)
    }
}
