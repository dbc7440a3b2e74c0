package metadata

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** A key in the app's preferences store. */
typealias e_2<T> = Preferences.Key<T>

/** The string-set key the stores are kept under. */
typealias PrefKey = Preferences.Key<Set<String>>

/**
 * The preferences being edited inside the store's edit block: b reads a key, e and f write it.
 */
class b_2(@JvmField val preferences: MutablePreferences) {
    fun <T> b(key: Preferences.Key<T>): T? = preferences[key]

    fun <T> e(key: Preferences.Key<T>, value: T) {
        preferences[key] = value
    }

    fun <T> f(key: Preferences.Key<T>, value: T) {
        preferences[key] = value
    }
}
