package app.browser

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import kotlinx.coroutines.flow.FlowCollector

/** Receives the open tabs Home collects; the tab counter comes from tabCount, so each set is only logged. */
object TabsOpenedObserver : FlowCollector<Set<CreatedTabs>> {
    override suspend fun emit(value: Set<CreatedTabs>) {
        Log.d("TabsOpened", "tabs opened: ${value.size}")
    }
}
