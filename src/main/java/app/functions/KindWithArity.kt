/*
 * Pairs a function class kind with an arity, compared by value.
 */
package app.functions

data class KindWithArity(val kind: FunctionClassKind, val arity: Int)
