/*
 * Wraps a set flow so collectors receive lists instead; each collect subscribes to the source
 * through SearchedHistoryAsListCollector, one list per set.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchedHistoryAsListFlow<T>(private val source: Flow<Set<T>>) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect(SearchedHistoryAsListCollector(collector))
    }
}
