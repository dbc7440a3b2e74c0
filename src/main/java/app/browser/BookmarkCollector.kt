package app.browser

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import kotlinx.coroutines.flow.FlowCollector

/** Receives the bookmark sets Home collects; Home keeps no bookmark list of its own, so each set is only logged. */
class BookmarkCollector private constructor() : FlowCollector<Set<Tabs>> {
    override suspend fun emit(value: Set<Tabs>) {
        Log.d("Bookmarks", "bookmarks: ${value.size}")
    }

    companion object {
        val instance = BookmarkCollector()
    }
}
