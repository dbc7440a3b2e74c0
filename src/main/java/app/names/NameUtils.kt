package app.names

object NameUtils {
    /** An ordinary (not special) name is the identifier text itself. */
    fun identifier(name: String): String = name
}
