package reflection

import names.QualifiedName
import names.SimpleName

/** A Java class seen through reflection. */
class JavaClassRef(val type: Class<*>) {
    /** The class's full name, or null for a local or anonymous class. */
    fun fqName(): QualifiedName? = type.canonicalName?.let { QualifiedName(it) }

    fun name(): SimpleName = SimpleName(type.simpleName)
}
