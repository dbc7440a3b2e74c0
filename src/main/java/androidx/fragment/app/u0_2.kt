package androidx.fragment.app

/** A pending special-effects operation (animation or transition) on fragment [c]; a() cancels it. */
class u0_2(@JvmField val c: Fragment) {
    @JvmField var cancelled = false

    fun a() {
        cancelled = true
    }
}
