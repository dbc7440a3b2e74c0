package app.tabs

import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Adds a [CreatedTabs] entry to a `Tab` preference set, disabling
 * the `isSelected` flag on all existing items and appending the new tab
 * to the set.
 *
 * @property key Target preference key.
 * @property repository Repository providing the serializer.
 * @property newTab New tab metadata to mark as selected and append to the set.
 */
class AddCreatedTab(
    @JvmField val key: Preferences.Key<Set<String>>,
    @JvmField val repository: StorageHelper,
    @JvmField val newTab: CreatedTabs,
) {
    /**
     * This must be assigned before invoke(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowValue: MutablePreferences

    /**
     * Executes the operation:
     * 1. Load the current set of serialized `Tab` models under [key].
     * 2. Reset `isSelected=false` on all items (keep the rest unchanged).
     * 3. Append [newTab] (with `isSelected=true`).
     * 4. Persist the updated set.
     */
    suspend operator fun invoke() {
        val engine = repository.serializer

        // Retrieve current set of serialized tabs (may be null).
        val existingSerialized: Set<String>? =
            (flowValue[key] as Set<String>?)

        // Normalize existing: set isSelected=false on every item.
        val normalized: Set<String> =
            (existingSerialized ?: emptySet())
                .map { s ->
                    val model = engine.fromJson(s, TypeToken.get(CreatedTabs::class.java)) as CreatedTabs
                    // Every stored entry is re-serialized rather than kept verbatim. Entries that
                    // serialize to the same string collapse into one in the resulting set.
                    val demoted = model.copy(isActive = false)
                    // The cast throws if an entry does not deserialize to a CreatedTabs, and then
                    // nothing is written.
                    engine.toJson(demoted)
                }.toSet()

        // Serialize the new tab as selected=true.
        val newSerialized = engine.toJson(newTab.copy(isActive = true))

        // Persist: (normalized + new tab).
        flowValue[key] = normalized + newSerialized
    }
}
