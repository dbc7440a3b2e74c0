package names

/** A dotted name such as a package; [unsafeName] is its text. */
class QualifiedName(val unsafeName: String) {
    /** The name without its last segment; the root's parent is the root. */
    fun parent(): QualifiedName = QualifiedName(unsafeName.substringBeforeLast('.', ""))

    override fun equals(other: Any?): Boolean = other is QualifiedName && other.unsafeName == unsafeName

    override fun hashCode(): Int = unsafeName.hashCode()

    override fun toString(): String = unsafeName
}
