package metadata

import androidx.datastore.preferences.core.Preferences

/** The string-set key the stores are kept under. */
typealias PrefKey = Preferences.Key<Set<String>>
