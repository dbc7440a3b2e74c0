/*
 * Each set that arrives is copied with toList, keeping the set's iteration order, and emitted to
 * the downstream list collector.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class BookMarksAsListCollector<T>(private val downstream: FlowCollector<List<T>>) : FlowCollector<Set<T>> {
    override suspend fun emit(value: Set<T>) {
        downstream.emit(value.toList())
    }
}
