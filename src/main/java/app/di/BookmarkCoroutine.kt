package app.di

/** A deferred step that ScopeDispatchLambda kind 13 runs; its result is not used. */
interface BookmarkCoroutine {
    fun execute(): Any?
}
