/*
 * Collects sets of created tabs into the view model. Each set first replaces the _tabsOpened
 * value, then getNumberOfTabs is called with the tabs-opened links storage key, and the set size
 * is logged, in that order.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.util.Log

import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs

import kotlinx.coroutines.flow.FlowCollector

import app.network.StorageKeys

internal class TabsOpenedCollector(private val viewModel: MainViewModel) : FlowCollector<Set<CreatedTabs>> {
    override suspend fun emit(value: Set<CreatedTabs>) {
        // Directly update the mutable state
        viewModel._tabsOpened.value = value
        viewModel.getNumberOfTabs(StorageKeys.tabsOpenedLinksStore)
        Log.d("loadedTabs", "Loaded Tabs: ${value.size}")
    }
}
