/*
 * Each set that arrives is turned into a list with toList in the set's iteration order and passed
 * on downstream.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class SearchedHistoryAsListCollector<T>(private val downstream: FlowCollector<List<T>>) : FlowCollector<Set<T>> {
    override suspend fun emit(value: Set<T>) {
        downstream.emit(value.toList())
    }
}
