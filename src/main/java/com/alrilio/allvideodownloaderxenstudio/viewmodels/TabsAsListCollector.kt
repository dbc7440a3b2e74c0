/*
 * Converts every incoming set of tabs into a list, in iteration order, and emits it to the
 * downstream collector.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class TabsAsListCollector<T>(private val downstream: FlowCollector<List<T>>) : FlowCollector<Set<T>> {
    override suspend fun emit(value: Set<T>) {
        downstream.emit(value.toList())
    }
}
