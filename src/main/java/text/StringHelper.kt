package text

/** String helpers. */
object StringHelper {
    /** A builder holding [first] followed by [second]. */
    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
