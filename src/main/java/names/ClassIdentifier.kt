package names

// A class named by its package and its name relative to the package (nested classes joined by '.').
data class ClassIdentifier(val packageName: QualifiedName, val relativeName: QualifiedName)
