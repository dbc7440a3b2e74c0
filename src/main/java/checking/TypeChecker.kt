/*
 * A marker interface with no members of its own.
 */
package checking

interface TypeChecker
