package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector<T>(
    private val upstream: FlowCollector<T>,
    private val action: suspend CollectorScope<T>.() -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value)
    }

    // Runs this collector's action, then the action of a wrapped collector of the same kind.
    suspend fun collectWithCompletion() {
        val scope = CollectorScope(upstream, coroutineContext)
        try {
            scope.action()
        } finally {
            scope.releaseIntercepted()
        }
        (upstream as? TransformingCollector<*>)?.collectWithCompletion()
    }
}
