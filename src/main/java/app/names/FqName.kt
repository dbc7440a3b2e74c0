package app.names

/** A dot-separated fully qualified name, such as "kotlin.jvm.functions". */
class FqName(private val fqName: String) {
    override fun toString(): String = fqName
}
