package lists

/** List helpers. */
object ListHelper {
    /** The element at [index] of [list]. */
    @JvmStatic
    fun pick(index: Int, list: List<*>): Any? = list[index]
}
