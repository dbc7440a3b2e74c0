package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Collector handed to an action after the flow failed with [e]: any emission rethrows [e]. */
class FailedCollector(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}

/**
 * Runs [action] with [cause]; an exception from the action keeps [cause] as suppressed and is
 * thrown in its place.
 */
suspend fun <T> FlowCollector<T>.invokeSafely(
    action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
    cause: Throwable?,
) {
    try {
        action(cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
