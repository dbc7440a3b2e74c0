/*
 * Presents a set flow as a list flow; collecting it collects the source via TabsAsListCollector,
 * giving one list per emitted set.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabsAsListFlow<T>(private val source: Flow<Set<T>>) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect(TabsAsListCollector(collector))
    }
}
