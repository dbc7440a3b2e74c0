/*
 * Cold flow adapter that turns a set flow into a list flow: nothing runs until collect, which then
 * collects the source through BookMarksAsListCollector.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookMarksAsListFlow<T>(private val source: Flow<Set<T>>) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect(BookMarksAsListCollector(collector))
    }
}
