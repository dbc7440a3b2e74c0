package names

// A dotted name such as "kotlin.jvm.internal"; the empty name is the root package.
data class QualifiedName(val text: String) {
    val unsafeName: UnsafeName get() = UnsafeName(text)

    /** The name without its last segment; the root's parent is the root. */
    fun parent(): QualifiedName = QualifiedName(text.substringBeforeLast('.', ""))

    override fun toString(): String = text
}
