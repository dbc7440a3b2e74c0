package app.names

/** A dot-separated fully qualified name, such as "kotlin.jvm.functions": the project's QualifiedName. */
typealias FqName = names.QualifiedName
