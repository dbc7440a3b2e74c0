package flows

import kotlin.coroutines.CoroutineContext

/** A flow collector that checks each emission's context against the context it collects in (ActionDispatcher 2 folds over it). */
open class SafeCollector(val collectContext: CoroutineContext)
