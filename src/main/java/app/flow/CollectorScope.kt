package app.flow

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * The collector an operator's action emits through: it hands each value on to [collector] while
 * the collecting coroutine ([collectContext]) is still active.
 */
class CollectorScope<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collectContext.ensureActive()
        collector.emit(value)
    }

    /** Called once the action is done; this scope keeps no continuation of its own to release. */
    fun releaseIntercepted() {}
}
