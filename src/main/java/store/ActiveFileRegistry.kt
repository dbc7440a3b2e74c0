package store

/** Paths of the preference files a data store holds open; ScopeDispatchLambda kind 12 removes one when its store closes. */
object ActiveFileRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val activeFiles: MutableSet<String> = LinkedHashSet()
}
