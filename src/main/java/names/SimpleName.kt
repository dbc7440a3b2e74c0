package names

/** One segment of a name, such as a class or member name. */
class SimpleName(private val name: String) {
    fun asString(): String = name

    override fun equals(other: Any?): Boolean = other is SimpleName && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
