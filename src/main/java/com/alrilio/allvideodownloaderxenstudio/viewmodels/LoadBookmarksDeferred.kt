/*
 * Suspends until the view model's loadBookmarks returns and adds nothing of its own.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

/**
 * Loads bookmarks
 *
 */
internal suspend fun loadBookmarksDeferred(model: MainViewModel) {
    model.loadBookmarks()
}
