package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The action sees the failure through a collector that rejects emissions; the cause is rethrown afterwards.
            FailedCollector(e).invokeSafely(transform, e)
            throw e
        }
        // This runs only when upstream completes without throwing. The action then gets a null
        // cause and may emit to the real collector.
        val scope = CollectorScope(collector, coroutineContext)
        try {
            scope.transform(null)
        } finally {
            // This runs even if the action throws.
            scope.releaseIntercepted()
        }
    }
}
