/*
 * Builds the fixed list of selectable languages and hands it to LanguageListUpdater, switching to
 * the main dispatcher because the update touches the RecyclerView adapter.
 */
package app.language

import app.binding.AnimationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class PopulateLanguagesCoroutine(
    private val binding: AnimationBinding,
) {
    suspend fun populate() {
        // The list is held in a Ref.ObjectRef because LanguageListUpdater reads it through element
        // rather than taking the list itself.
        val items = Ref.ObjectRef<ArrayList<LanguageItem>>()
        // Twenty-one entries in display order. India appears twice, once for Hindi and once for
        // Telugu, so entries are distinct by language code, not by country.
        items.element = arrayListOf(
            LanguageItem("United States", "en", "English", "US"),
            LanguageItem("South Africa", "af", "Afrikaans", "ZA"),
            LanguageItem("Saudi Arabia", "ar", "Arabic", "SA"),
            LanguageItem("Bangladesh", "bn", "Bengali", "BD"),
            LanguageItem("Czech Republic", "cs", "Czech", "CZ"),
            LanguageItem("Germany", "de", "German", "DE"),
            LanguageItem("Spain", "es", "Spanish", "ES"),
            LanguageItem("France", "fr", "French", "FR"),
            LanguageItem("India", "hi", "Hindi", "IN"),
            LanguageItem("Indonesia", "in", "Indonesian", "ID"),
            LanguageItem("Italy", "it", "Italian", "IT"),
            LanguageItem("Japan", "ja", "Japanese", "JP"),
            LanguageItem("Brazil", "pt", "Portuguese", "BR"),
            LanguageItem("Russia", "ru", "Russian", "RU"),
            LanguageItem("Turkey", "tr", "Turkish", "TR"),
            LanguageItem("China", "zh", "Chinese", "CN"),
            LanguageItem("Pakistan", "ur", "Urdu", "PK"),
            LanguageItem("India", "te", "Telugu", "IN"),
            LanguageItem("Vietnam", "vi", "Vietnamese", "VN"),
            LanguageItem("South Korea", "ko", "Korean", "KR"),
            LanguageItem("Thailand", "th", "Thai", "TH"),
        )

        // The adapter is updated on the main dispatcher.
        val updater = LanguageListUpdater(binding, items)
        // populate suspends until update has finished on the main thread, so when it returns the
        // adapter already holds the list.
        withContext(Dispatchers.Main) { updater.update() }
    }
}
