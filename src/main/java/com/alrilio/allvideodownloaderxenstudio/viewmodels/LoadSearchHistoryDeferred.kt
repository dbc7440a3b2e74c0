/*
 * Suspends until the view model's loadSearchHistory returns and adds nothing of its own.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

/**
 * Loads search History
 *
 */
internal suspend fun loadSearchHistoryDeferred(model: MainViewModel) {
    model.loadSearchHistory()
}
