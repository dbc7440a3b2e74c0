package app.tabs

import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Removes an existing [Tabs] entry from a `Tab` preference set.
 *
 * The match is performed by the pair (`url`, `timestamp`):
 * if a stored item has the same [Tabs.url] **and** the same
 * [Tabs.timestamp] as [tabs], it is excluded from the new set.
 *
 * The operation is **idempotent**: applying it multiple times has no effect
 * once the entry has been removed.
 *
 * @property key Target preference key.
 * @property repository Repository providing the serializer.
 * @property tabs Tab metadata to remove (matched by `url` + `timestamp`).
 */
class RemoveMatchingTabs(
    @JvmField val key: Preferences.Key<Set<String>>,
    @JvmField val repository: StorageHelper,
    @JvmField val tabs: Tabs,
) {
    /**
     * This must be assigned before invoke(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowValue: MutablePreferences

    /**
     * Executes the operation:
     * 1. Load the current set of serialized `Tab` models under [key].
     * 2. Filter out any item that matches (`url`, `timestamp`) of [tabs].
     * 3. Persist the filtered set (which may be empty).
     */
    suspend operator fun invoke() {
        val engine = repository.serializer

        // Retrieve current set of serialized tabs (may be null).
        val existingSerialized: Set<String> =
            (flowValue[key] as Set<String>?) ?: emptySet()

        // Deserialize each entry and drop the ones matching the target.
        val filtered: Set<String> =
            existingSerialized.mapNotNull { s ->
                val model = engine.fromJson(s, TypeToken.get(Tabs::class.java)) as Tabs
                // Both url and timestamp must be equal to drop an entry. A stored string that
                // fails the Tabs cast throws, leaving the stored set unchanged.
                if (model.url == tabs.url && model.timestamp == tabs.timestamp) {
                    null // drop this item
                } else {
                    // The original string is kept unchanged, so surviving entries are not
                    // rewritten by the serializer.
                    s // keep original serialized string
                }
            }.toSet()

        // Persist the filtered set. If empty, the preference becomes an empty set.
        flowValue[key] = filtered
    }
}
