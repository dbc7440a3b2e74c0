package app.tabs

import C5.a_2
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import metadata.b_2
import metadata.e_2

/**
 * Updates the selection state of **all** `CreatedTabs` entries stored in a
 * `Tab` string set, based on the [url] passed in.
 *
 * For each item:
 *  - Deserializes `CreatedTabs`
 *  - Sets `isSelected = (url == item.url)`
 *  - Replaces the serialized entry with the updated model
 *
 * @property key Target preference key.
 * @property repository Repository providing the serializer.
 * @property url The URL to mark as selected (others will be cleared).
 */
class MarkUrlTabs(
    @JvmField val key: e_2<Set<String>>,
    @JvmField val repository: StorageHelper,
    @JvmField val url: String,
) {
    /**
     * This must be assigned before invoke(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowValue: b_2

    /**
     * Load the serialized set under [key], update each item's `isSelected`,
     * and store the refreshed set back to preferences.
     */
    suspend operator fun invoke() {
        // A missing stored set is written back as an empty set rather than left absent.
        val engine = repository.serializer

        // Read current set (may be null).
        val existing = flowValue.b(key) as Set<String>?

        // Map each serialized item to its updated form.
        val updatedSerialized =
            existing?.map { serialized ->
                // Deserialize
                val model = engine.b(serialized, a_2<CreatedTabs>(CreatedTabs::class.java)) as CreatedTabs
                // Compute new selection flag
                val shouldBeSelected = (model.url == url)
                // Every entry with an equal url becomes selected, so several can be selected at
                // once. If none matches, all entries end up unselected.
                val updatedModel = model.copy(isSelected = shouldBeSelected)
                // Serialize back to string
                engine.f(updatedModel)
            }?.toSet() ?: emptySet()

        // Persist the updated set (overwrites the previous value).
        flowValue.f(key, updatedSerialized)
    }
}
