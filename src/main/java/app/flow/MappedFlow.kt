package app.flow

class MappedFlow<T>(
    private val upstream: SharedFlow<T>,
    private val transform: suspend CollectorScope<T>.() -> Unit,
) : SharedFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The return type is Nothing, so this call can end only by throwing.
        upstream.collect(TransformingCollector(collector, transform))
    }
}
