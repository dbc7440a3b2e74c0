package names

/** A class's package and its name inside the package (outer classes joined by dots). */
class ClassIdentifier(val packageName: QualifiedName, val relativeName: QualifiedName)
