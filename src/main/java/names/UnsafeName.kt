package names

// The plain text of a QualifiedName.
class UnsafeName(val text: String) {
    fun isRoot(): Boolean = text.isEmpty()

    override fun toString(): String = text
}
