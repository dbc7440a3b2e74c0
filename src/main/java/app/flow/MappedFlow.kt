/*
 * Presents a SharedFlow unchanged except for collect, which feeds upstream values to the given
 * collector through a TransformingCollector carrying transform.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class MappedFlow<T>(
    private val upstream: SharedFlow<T>,
    private val transform: suspend CollectorScope<T>.() -> Unit,
) : SharedFlow<T> by upstream {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(TransformingCollector(collector, transform))
    }
}
