/*
 * Replaces the language adapter's items with the list held in source and tells the RecyclerView
 * that everything changed; PopulateLanguagesCoroutine runs it on the main dispatcher.
 */
package app.language

import app.binding.AnimationBinding
import com.alrilio.allvideodownloaderxenstudio.languageModule.adapter.LanguageAdapter
import kotlin.jvm.internal.Ref

class LanguageListUpdater(
    private val binding: AnimationBinding,
    private val source: Ref.ObjectRef<ArrayList<LanguageItem>>,
) {
    suspend fun update() {
        val adapter = binding.recyclerView.adapter as LanguageAdapter
        val items = source.element as ArrayList<LanguageItem>
        // When adapter.items is null, nothing is copied, yet notifyDataSetChanged still runs.
        adapter.items?.let {
            it.apply { clear() }
            it.addAll(items)
        }
        adapter.notifyDataSetChanged()
    }
}
