/*
 * Implements two flow operators in one class, chosen by mode: 0 runs a start action on a
 * CollectorScope before collecting upstream, and 1 collects upstream through catchImpl and passes
 * any error it returns to a handler.
 */
package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OperatorFlow<T> private constructor(
    private val mode: Int,
    private val upstream: Flow<T>,
    private val action: Any,
) : Flow<T> {

    constructor(upstream: Flow<T>, action: suspend FlowCollector<T>.(cause: Throwable) -> Unit) : this(1, upstream, action)
    constructor(action: suspend CollectorScope<T>.() -> Unit, upstream: Flow<T>) : this(0, upstream, action)

    override suspend fun collect(collector: FlowCollector<T>) {
        // The scope is released in finally even if the action throws, and upstream is collected
        // only once the action returns normally.
        if (mode == 0) {
            val scope = CollectorScope(collector, coroutineContext)
            try {
                (action as suspend CollectorScope<T>.() -> Unit)(scope)
            } finally {
                scope.releaseIntercepted()
            }
            upstream.collect(collector)
        } else {
            val error = upstream.catchImpl(collector)
            if (error != null) {
                (action as suspend FlowCollector<T>.(cause: Throwable) -> Unit)(collector, error)
            }
        }
    }
}
