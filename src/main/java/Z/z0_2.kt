package Z

// The state before anything was read.
class z0_2 private constructor() : y0_2<Any?>(-1) {
    companion object {
        @JvmField
        val b = z0_2()
    }
}
