package names

// A dotted name such as "kotlin.jvm.internal"; the empty name is the root package.
data class QualifiedName(val text: String) {
    val unsafeName: UnsafeName get() = UnsafeName(text)

    override fun toString(): String = text
}
