/*
 * Flow collector for HomeFragment in which kind decides how each emission is read. A set of Tabs
 * updates tab visibility from its size, a number fills the footer text, and anything else is taken
 * as a list of Tabs and grouped by date.
 */
package app.browser

import android.util.Log
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class SearchHistoryCollector(
    private val owner: HomeFragment,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val tabs = value as Set<Tabs>
                owner.updateTabVisibility(tabs.size)
                tabs.forEach { e ->
                    println("Search History: $e")
                    Log.d("SearchHistory", "initUi: $e")
                }
            }

            1 -> {
                val value = (value as Number).toInt()
                owner.binding!!.footerText.text = value.toString()
            }
            else ->{
                @Suppress("UNCHECKED_CAST")
                val data = DownloadUtils.groupTabsByDate(value as MutableList<Tabs>)
                // Only this branch switches to the main dispatcher itself; the other two touch
                // views on whatever thread collects the flow.
                withContext(Dispatchers.Main) { owner.groupedItemsCoroutine(data) }
            }
        }
    }
}
