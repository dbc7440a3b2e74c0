package app.functions

import app.names.FqName
import app.names.NameUtils

/**
 * Describes a kind of built-in function classes
 * @param packageFqName package where functions of this kind are placed
 * @param classNamePrefix prefix of class names for this kind of functions
 */
abstract class FunctionClassKind(
    val packageFqName: FqName,
    val classNamePrefix: String
) {
    /**
     * With prefix "Function", arity 2 yields "Function2".
     */
    fun createIdentifier(arity: Int) =
        NameUtils.identifier("$classNamePrefix$arity")

    /**
     * Prints the package and prefix with "N" for any arity.
     */
    override fun toString(): String {
        return "$packageFqName.${classNamePrefix}N"
    }
}
