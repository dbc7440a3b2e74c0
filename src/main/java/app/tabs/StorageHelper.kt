/*
 * Persists browser lists in a Preferences DataStore as sets of JSON strings. Each Flow re-decodes
 * its key's set with Gson whenever the store changes, and the suspend edits either serialize an
 * item and add it, or hand the mutable preferences to a helper object that rewrites the set.
 * Because each list is a set, adding an item whose JSON equals a stored entry leaves a single
 * copy.
 */
package app.tabs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.network.StorageKeys
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate keeps one store per process for this name, and reading it
 * through the application context gives every StorageHelper that same instance.
 */
private val Context.browserStore: DataStore<Preferences> by preferencesDataStore(name = "browser_store")

/**
 * History, bookmarks, search history and opened tabs, each kept as a set of Gson JSON strings
 * under one of the [StorageKeys] preference keys.
 */
class StorageHelper(context: Context) {
    private val dataStore = context.applicationContext.browserStore
    val serializer = Gson()

    val bookmarks: Flow<Set<Tabs>> = decoded(StorageKeys.bookmarksStore, Tabs::class.java)
    val searchHistory: Flow<Set<Tabs>> = decoded(StorageKeys.searchHistoryStore, Tabs::class.java)
    val tabs: Flow<Set<CreatedTabs>> = decoded(StorageKeys.tabsOpenedLinksStore, CreatedTabs::class.java)

    // A missing key reads as an empty set; an entry Gson cannot parse makes the Flow fail.
    private fun <T> decoded(key: Preferences.Key<Set<String>>, type: Class<T>): Flow<Set<T>> =
        dataStore.data.map { prefs -> prefs[key].orEmpty().map { serializer.fromJson(it, type) }.toSet() }

    suspend fun addHistory(key: Preferences.Key<Set<String>>, tabs: Tabs) {
        dataStore.edit { it[key] = it[key].orEmpty() + serializer.toJson(tabs) }
    }

    suspend fun addBookmark(tabs: Tabs) = addHistory(StorageKeys.bookmarksStore, tabs)

    suspend fun addSearch(key: Preferences.Key<Set<String>>, url: String) =
        addHistory(key, Tabs(url, url, System.currentTimeMillis()))

    suspend fun removeHistoryItem(item: Tabs, key: Preferences.Key<Set<String>>) {
        // The helper gets the mutable preferences through flowValue before it is invoked, so its
        // change runs inside DataStore's atomic edit.
        dataStore.edit { RemoveMatchingTabs(key, this, item).apply { flowValue = it }() }
    }

    suspend fun addMarkItem(key: Preferences.Key<Set<String>>, tab: CreatedTabs) {
        dataStore.edit { AddCreatedTab(key, this, tab).apply { flowValue = it }() }
    }

    suspend fun removeMarkItem(key: Preferences.Key<Set<String>>, tab: CreatedTabs) {
        dataStore.edit { RemoveMatchingCreatedTabs(key, this, tab).apply { flowValue = it }() }
    }

    suspend fun markUrl(key: Preferences.Key<Set<String>>, url: String) {
        dataStore.edit { MarkUrlTabs(key, this, url).apply { flowValue = it }() }
    }

    // Counts entries in the current snapshot only and does not follow later changes.
    suspend fun getCount(key: Preferences.Key<Set<String>>): Int = dataStore.data.first()[key].orEmpty().size

    suspend fun clearSearch(key: Preferences.Key<Set<String>>) = clearTabs(key)

    suspend fun clearBookmarks() = clearTabs(StorageKeys.bookmarksStore)

    // Removing the key empties the list, because readers treat a missing key as an empty set.
    suspend fun clearTabs(key: Preferences.Key<Set<String>>) {
        dataStore.edit { it.remove(key) }
    }
}
