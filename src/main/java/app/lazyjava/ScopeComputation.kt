package app.lazyjava

/** A value a class scope computes on demand, chosen by [kind]. */
class ScopeComputation(val scope: ClassMemberScope, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The names of all members of the enum class, for its entries' classes.
        2 -> scope.functionNames() + scope.variableNames()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
