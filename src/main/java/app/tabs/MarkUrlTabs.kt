package app.tabs

import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Updates the selection state of **all** `CreatedTabs` entries stored in a
 * `Tab` string set, based on the [url] passed in.
 *
 * For each item:
 *  - Deserializes `CreatedTabs`
 *  - Sets `isActive = (url == item.url)`
 *  - Replaces the serialized entry with the updated model
 *
 * @property key Target preference key.
 * @property repository Repository providing the serializer.
 * @property url The URL to mark as selected (others will be cleared).
 */
class MarkUrlTabs(
    @JvmField val key: Preferences.Key<Set<String>>,
    @JvmField val repository: StorageHelper,
    @JvmField val url: String,
) {
    /**
     * This must be assigned before invoke(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowValue: MutablePreferences

    /**
     * Load the serialized set under [key], update each item's `isSelected`,
     * and store the refreshed set back to preferences.
     */
    suspend operator fun invoke() {
        // A missing stored set is written back as an empty set rather than left absent.
        val engine = repository.serializer

        // Read current set (may be null).
        val existing = flowValue[key] as Set<String>?

        // Map each serialized item to its updated form.
        val updatedSerialized =
            existing?.map { serialized ->
                // Deserialize
                val model = engine.fromJson(serialized, TypeToken.get(CreatedTabs::class.java)) as CreatedTabs
                // Compute new selection flag
                val shouldBeSelected = (model.url == url)
                // Every entry with an equal url becomes selected, so several can be selected at
                // once. If none matches, all entries end up unselected.
                val updatedModel = model.copy(isActive = shouldBeSelected)
                // Serialize back to string
                engine.toJson(updatedModel)
            }?.toSet() ?: emptySet()

        // Persist the updated set (overwrites the previous value).
        flowValue[key] = updatedSerialized
    }
}
