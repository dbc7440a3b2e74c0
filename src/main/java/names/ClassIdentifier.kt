package names

// A class named by its package and its name relative to the package (nested classes joined by '.');
// isLocal for a class declared in a function or an anonymous one.
data class ClassIdentifier(val packageName: QualifiedName, val relativeName: QualifiedName, val isLocal: Boolean = false) {
    constructor(packageName: QualifiedName, name: SimpleName) : this(packageName, QualifiedName(name.asString()))

    fun createNested(name: SimpleName): ClassIdentifier =
        ClassIdentifier(packageName, QualifiedName("${relativeName.text}.${name.asString()}"), isLocal)

    fun isNestedClass(): Boolean = relativeName.text.contains('.')
}
