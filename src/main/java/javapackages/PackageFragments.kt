package javapackages

import names.QualifiedName

/** The package fragments of a module, by package name. */
interface PackageFragments {
    fun fragments(fqName: QualifiedName): List<Any?>
}
